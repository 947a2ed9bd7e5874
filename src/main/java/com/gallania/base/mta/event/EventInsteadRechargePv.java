/*
 * Reports the INSTEAD_RECHARGE_PV event with the string given to setFrom under the key "from". A
 * null value adds no key.
 */
package com.gallania.base.mta.event;

import com.gallania.base.mta.AbsEvent;
import com.gallania.base.mta.MtaConstants;

public class EventInsteadRechargePv extends AbsEvent {

    private String from;

    @Override
    protected String getEventName() {
        return MtaConstants.Event.INSTEAD_RECHARGE_PV;
    }

    @Override
    protected void fillProperties(FillTool fillTool) {
        fillTool.fillProperty("from", from);
    }

    public EventInsteadRechargePv setFrom(String from) {
        this.from = from;
        return this;
    }
}
