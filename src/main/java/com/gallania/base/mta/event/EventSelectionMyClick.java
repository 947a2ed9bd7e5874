/*
 * Reports selection_my_click by name alone, because fillProperties adds no properties.
 */
package com.gallania.base.mta.event;

import com.gallania.base.mta.AbsEvent;

public class EventSelectionMyClick extends AbsEvent {

    @Override
    protected String getEventName() {
        return "selection_my_click";
    }

    @Override
    protected void fillProperties(FillTool tool) {

    }
}
