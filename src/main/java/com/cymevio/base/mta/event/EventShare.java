/*
 * Carries the share event: the page name and share target set through chained setters are written
 * under pageName and shareTo. A setter that is never called leaves the value for its key null.
 */
package com.cymevio.base.mta.event;

import com.cymevio.base.mta.AbsEvent;

public class EventShare extends AbsEvent {
    private String mPageName;
    private String mShareTo;

    @Override
    protected void fillProperties(FillTool tool) {
        tool.fillProperty("pageName", mPageName);
        tool.fillProperty("shareTo", mShareTo);
    }

    public EventShare setPageName(String pageName) {
        mPageName = pageName;
        return this;
    }

    public EventShare setShareTo(String shareTo) {
        mShareTo = shareTo;
        return this;
    }

    @Override
    protected String getEventName() {
        return "share";
    }
}
