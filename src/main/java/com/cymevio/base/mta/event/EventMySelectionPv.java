/*
 * Reports a page view with no properties of its own, under MY_SELECTION_PV.
 */
package com.cymevio.base.mta.event;

import com.cymevio.base.mta.AbsEvent;
import com.cymevio.base.mta.MtaConstants;

/**
 * 我的精选页面pv
 */

public class EventMySelectionPv extends AbsEvent {
    @Override
    protected void fillProperties(FillTool fillTool) {
        
    }

    @Override
    protected String getEventName() {
        return MtaConstants.Event.MY_SELECTION_PV;
    }
}
