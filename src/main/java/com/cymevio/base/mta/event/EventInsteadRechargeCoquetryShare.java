/*
 * Reports a share action with one optional target value.
 */
package com.cymevio.base.mta.event;

import com.cymevio.base.mta.AbsEvent;
import com.cymevio.base.mta.MtaConstants;

/**
 * 代币轩辕分享
 */
public class EventInsteadRechargeCoquetryShare extends AbsEvent {

    private String target;

    @Override
    protected void fillProperties(FillTool fillTool) {
        // A null target is skipped, leaving the key out of the report.
        fillTool.fillProperty("target", target);
    }

    public EventInsteadRechargeCoquetryShare setTarget(String target) {
        this.target = target;
        return this;
    }

    @Override
    protected String getEventName() {
        return MtaConstants.Event.INSTEAD_RECHARGE_COQUETRY_SHARE;
    }
}
