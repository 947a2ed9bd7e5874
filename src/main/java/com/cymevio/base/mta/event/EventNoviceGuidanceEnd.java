/*
 * Reports where the user went when the guide ended, written under the key "goto".
 */
package com.cymevio.base.mta.event;

import com.cymevio.base.mta.AbsEvent;
import com.cymevio.base.mta.MtaConstants;

/**
 * 引导结束
 */

public class EventNoviceGuidanceEnd extends AbsEvent {

    /**
     * These are the expected arguments to setGoTo, though any string is accepted.
     */
    public static final String GOTO_GET_IT = "get_it";  //算了点左上角已获得
    public static final String GOTO_GAME = "game";  //不点击并返回游戏中

    private String goTo;  //跳转方向，字符串：get_it算了点左上角已获得，game不点击并返回游戏中

    @Override
    protected void fillProperties(FillTool fillTool) {
        // Any non-null value is written; null is skipped.
        fillTool.fillProperty("goto", goTo);
    }

    public EventNoviceGuidanceEnd setGoTo(String goTo) {
        this.goTo = goTo;
        return this;
    }

    @Override
    protected String getEventName() {
        return MtaConstants.Event.NOVICE_GUIDANCE_END;
    }
}
