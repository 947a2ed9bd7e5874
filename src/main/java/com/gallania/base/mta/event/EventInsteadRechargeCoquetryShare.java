/*
 * Reports the INSTEAD_RECHARGE_COQUETRY_SHARE event with one target string.
 */
package com.gallania.base.mta.event;

import com.gallania.base.mta.AbsEvent;
import com.gallania.base.mta.MtaConstants;

public class EventInsteadRechargeCoquetryShare extends AbsEvent {


    private String target;

    @Override
    protected String getEventName() {
        return MtaConstants.Event.INSTEAD_RECHARGE_COQUETRY_SHARE;
    }

    /**
     * A null target is skipped, which leaves any target sent earlier by the same object in place.
     */
    @Override
    protected void fillProperties(FillTool fillTool) {
        fillTool.fillProperty("target", target);
    }

    public EventInsteadRechargeCoquetryShare setTarget(String target) {
        this.target = target;
        return this;
    }
}
