/*
 * Reports the NOVICE_GUIDANCE_END event with one destination string under the key "goto".
 */
package com.gallania.base.mta.event;

import com.gallania.base.mta.AbsEvent;
import com.gallania.base.mta.MtaConstants;

public class EventNoviceGuidanceEnd extends AbsEvent {

    /** 退出新手引导去抓取 */
    public static final String GOTO_GET_IT = "get_it";
    /** 退出新手引导去游戏 */
    public static final String GOTO_GAME = "game";

    // game 或 get_it
    private String goTo;


    @Override
    protected String getEventName() {
        return MtaConstants.Event.NOVICE_GUIDANCE_END;
    }

    @Override
    protected void fillProperties(FillTool fillTool) {
        // Meant to take one of the two constants above, though any string is accepted. A null
        // value means the key is not sent.
        fillTool.fillProperty("goto", goTo);
    }


    public EventNoviceGuidanceEnd setGoTo(String goTo) {
        this.goTo = goTo;
        return this;
    }
}
