/*
 * Carries the task_center event with a single property, from, which a chained setter sets and
 * fillProperties writes under the key from; it stays null if setFrom is never called.
 */
package com.cymevio.base.mta.event;

import com.cymevio.base.mta.AbsEvent;

/**
 * @desction: 任务中心
 */
public class EventTaskCenter extends AbsEvent {
    private String from;

    @Override protected void fillProperties(FillTool tool) {
        tool.fillProperty("from",from);
    }

    public EventTaskCenter setFrom(String from) {
        this.from  = from;
        return this;
    }

    @Override
    protected String getEventName() {
        return "task_center";
    }
}
