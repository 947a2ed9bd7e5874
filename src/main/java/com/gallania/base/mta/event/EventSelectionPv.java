/*
 * Reports selection_pv by name only, with no properties filled.
 */
package com.gallania.base.mta.event;

import com.gallania.base.mta.AbsEvent;

public class EventSelectionPv extends AbsEvent {

    @Override
    protected String getEventName() {
        return "selection_pv";
    }

    @Override
    protected void fillProperties(FillTool tool) {

    }
}
