/*
 * Reports the GIVE_PRAISE event with whether the app market was opened and where the request came
 * from.
 */
package com.gallania.base.mta.event;

import com.gallania.base.mta.AbsEvent;
import com.gallania.base.mta.MtaConstants;

public class EventGivePraise extends AbsEvent {

    // 是否开启应用商店
    private boolean isOpenMarket;
    /**
     * Sent as "app" unless setFrom changes it.
     */
    private String from = "app";


    @Override
    protected String getEventName() {
        return MtaConstants.Event.GIVE_PRAISE;
    }

    @Override
    protected void fillProperties(FillTool fillTool) {
        // Both values go through "" + ..., so a null from is sent as the text "null" rather than
        // dropped.
        fillTool.fillProperty("isOpenMarket", "" + isOpenMarket);
        fillTool.fillProperty("from", "" + from);
    }

    public EventGivePraise setOpenMarket(boolean isOpenMarket) {
        this.isOpenMarket = isOpenMarket;
        return this;
    }

    public EventGivePraise setFrom(String from) {
        this.from = from;
        return this;
    }
}
