/*
 * Callback that lets each list item redraw its own countdown from a seconds count.
 */
package com.cymevio.claw.ui.dollfragments;

/**
 * 倒计时器，让ViewHolder自己处理界面上的显示
 */

public interface CountdownListener {

    void updateCountdown(int seconds);
}
