/*
 * Reports a selection being shown by its id and name. Both are set through chained setters and
 * passed unchanged to fillProperties.
 */
package com.gallania.base.mta.event;

import com.gallania.base.mta.AbsEvent;

public class EventSelectionShow extends AbsEvent {

    private String id;
    private String name;

    @Override
    protected String getEventName() {
        return "selection_show";
    }

    @Override
    protected void fillProperties(FillTool tool) {
        tool.fillProperty("id",id);
        tool.fillProperty("name",name);
    }

    /**
     * Returns this so that setId and setName can be chained.
     */
    public EventSelectionShow setId(String mId) {
        id = mId;
        return this;
    }

    public EventSelectionShow setName(String mName) {
        name = mName;
        return this;
    }
}
