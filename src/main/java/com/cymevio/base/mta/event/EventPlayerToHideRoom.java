/*
 * Reports the result of a hide-room request: a success flag that defaults to true, and a failure
 * reason.
 */
package com.cymevio.base.mta.event;

import com.cymevio.base.mta.AbsEvent;
import com.cymevio.base.mta.MtaConstants;

/**
 * 请求娃娃房间隐藏返回结果
 */

public class EventPlayerToHideRoom extends AbsEvent {

    /**
     * These are the expected arguments to setFailReason.
     */
    public static final String FAIL_GET_ROOM = "fail_get_room";  //娃娃机已隐藏
    public static final String FAIL_LIVE_STREAM = "fail_live_stream";  //请求上麦流失败
    public static final String FAIL_START_GAME = "fail_start_game";  //开始游戏失败

    private boolean success = true;  //成功失败
    private String failReason;  //失败原因

    @Override
    protected void fillProperties(FillTool fillTool) {
        fillTool.fillProperty("success", success + "");
        // Joining with "" sends the text "null" when no reason is set, so this key is always
        // present.
        fillTool.fillProperty("failReason", failReason + "");
    }

    public EventPlayerToHideRoom setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public EventPlayerToHideRoom setFailReason(String failReason) {
        this.failReason = failReason;
        return this;
    }

    @Override
    protected String getEventName() {
        return MtaConstants.Event.PLAYER_TO_HIDE_ROOM;
    }
}
