/*
 * Defines the selection_pv event; its fillProperties is empty, so it adds no properties of its
 * own.
 */
package com.cymevio.base.mta.event;

import com.cymevio.base.mta.AbsEvent;

public class EventSelectionPv extends AbsEvent{

    @Override protected void fillProperties(FillTool tool) {

    }

    @Override protected String getEventName() {
        return "selection_pv";
    }
}
