/*
 * Reports a share action with a page name and a share target. Both are strings set through chained
 * setters and passed unchanged into the pageName and shareTo properties.
 */
package com.gallania.base.mta.event;

import com.gallania.base.mta.AbsEvent;

public class EventShare extends AbsEvent {

    private String mPageName;
    private String mShareTo;

    @Override
    protected String getEventName() {
        return "share";
    }

    @Override
    protected void fillProperties(FillTool tool) {
        tool.fillProperty("pageName",mPageName);
        tool.fillProperty("shareTo",mShareTo);
    }

    public EventShare setPageName(String mPageName) {
        this.mPageName = mPageName;
        return this;
    }

    public EventShare setShareTo(String mShareTo) {
        this.mShareTo = mShareTo;
        return this;
    }
}
