/*
 * Receives pinball game state changes and each new round result; PinballResultListActivity reloads
 * its history on every result.
 */
package com.cymevio.claw.ui.live.pinball.listener;

import com.cymevio.claw.proto.gateway.PinballClass;
import com.cymevio.claw.ui.live.pinball.PinballState;

public interface PinballResultListener {

    /**
     * 游戏状态更新
     */
    void onStateChanged(PinballState state);

    /**
     * 获取到最新结果
     */
    void onResult(PinballClass.PinballResult result);

}
