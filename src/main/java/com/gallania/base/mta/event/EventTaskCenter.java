/*
 * Reports task_center with a single from string, which a chained setter stores and fillProperties
 * sends unchanged as the from property.
 */
package com.gallania.base.mta.event;

import com.gallania.base.mta.AbsEvent;

public class EventTaskCenter extends AbsEvent {

    private String from;

    @Override
    protected String getEventName() {
        return "task_center";
    }

    @Override
    protected void fillProperties(FillTool tool) {
        tool.fillProperty("from",from);
    }

    public EventTaskCenter setFrom(String from){
        this.from =from;
        return this;
    }
}
