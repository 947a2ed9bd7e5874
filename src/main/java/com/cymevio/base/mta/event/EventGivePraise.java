/*
 * Reports a request for a good rating: whether the market was opened, and a source that defaults
 * to "app".
 */
package com.cymevio.base.mta.event;

import com.cymevio.base.mta.AbsEvent;
import com.cymevio.base.mta.MtaConstants;

/**
 * 给个好评
 */

public class EventGivePraise extends AbsEvent {

    private boolean isOpenMarket;
    private String from = "app";

    @Override
    protected void fillProperties(FillTool fillTool) {
        fillTool.fillProperty("isOpenMarket", isOpenMarket + "");
        // Joining with "" makes a null source send the text "null" instead of being skipped.
        fillTool.fillProperty("from", from + "");
    }

    public EventGivePraise setOpenMarket(boolean openMarket) {
        isOpenMarket = openMarket;
        return this;
    }

    public EventGivePraise setFrom(String from) {
        this.from = from;
        return this;
    }

    @Override
    protected String getEventName() {
        return MtaConstants.Event.GIVE_PRAISE;
    }
}
