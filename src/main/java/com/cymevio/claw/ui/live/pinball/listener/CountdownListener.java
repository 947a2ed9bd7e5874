/*
 * Receives countdown progress in milliseconds, the end of the countdown, and the start of the
 * opening phase.
 */
package com.cymevio.claw.ui.live.pinball.listener;

public interface CountdownListener {

    /**
     * 倒计时更新
     */
    void onCountdownTick(long ms);

    /**
     * 倒计时结束
     */
    void onCountdownFinished();

    /**
     * 开奖中
     */
    void onOpening();
}
