/*
 * Carries the selection_show event: id and name are written under keys of the same names, and the
 * setters return this so they can be chained.
 */
package com.cymevio.base.mta.event;

import com.cymevio.base.mta.AbsEvent;

public class EventSelectionShow extends AbsEvent{

    private String id;
    private String name;
    @Override protected void fillProperties(FillTool tool) {
        tool.fillProperty("id",id);
        tool.fillProperty("name",name);
    }

    public EventSelectionShow setId(String id) {
        this.id = id;
        return this;
    }

    public EventSelectionShow setName(String name) {
        this.name = name;
        return this;
    }

    @Override protected String getEventName() {
        return "selection_show";
    }
}
