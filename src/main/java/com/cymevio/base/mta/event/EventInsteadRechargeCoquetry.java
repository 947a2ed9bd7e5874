/*
 * Reports a page view with no properties of its own, under INSTEAD_RECHARGE_COQUETRY.
 */
package com.cymevio.base.mta.event;

import com.cymevio.base.mta.AbsEvent;
import com.cymevio.base.mta.MtaConstants;

/**
 * 代币轩辕pv
 */

public class EventInsteadRechargeCoquetry extends AbsEvent {

    @Override
    protected void fillProperties(FillTool fillTool) {

    }

    @Override
    protected String getEventName() {
        return MtaConstants.Event.INSTEAD_RECHARGE_COQUETRY;
    }
}
