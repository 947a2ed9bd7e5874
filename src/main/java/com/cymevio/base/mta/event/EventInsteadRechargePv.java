/*
 * Reports a recharge page view with an optional source, written under the key "from".
 */
package com.cymevio.base.mta.event;

import com.cymevio.base.mta.AbsEvent;
import com.cymevio.base.mta.MtaConstants;

/**
 * 代币充值
 */

public class EventInsteadRechargePv extends AbsEvent {

    private String from;

    @Override
    protected void fillProperties(FillTool fillTool) {
        // A null source is skipped rather than sent.
        fillTool.fillProperty("from", from);
    }

    public EventInsteadRechargePv setFrom(String from) {
        this.from = from;
        return this;
    }

    @Override
    protected String getEventName() {
        return MtaConstants.Event.INSTEAD_RECHARGE_PV;
    }
}
