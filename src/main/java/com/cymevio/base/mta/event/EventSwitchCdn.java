/*
 * Carries the event_switchCDN event: successTime and startTime are strings whose format the caller
 * chooses, written under keys of the same names in the same shape as EventSwitchBgp.
 */
package com.cymevio.base.mta.event;

import com.cymevio.base.mta.AbsEvent;

/**
 * @desction: 视频切换到cdn
 */
public class EventSwitchCdn extends AbsEvent{
    private String mSuccessTime;
    private String mStartTime;

    @Override protected void fillProperties(FillTool tool) {
        tool.fillProperty("successTime",mSuccessTime);
        tool.fillProperty("startTime",mStartTime);
    }

    public EventSwitchCdn setSuccessTime(String successTime) {
        mSuccessTime = successTime;
        return this;
    }

    public EventSwitchCdn setStartTime(String startTime) {
        mStartTime = startTime;
        return this;
    }

    @Override protected String getEventName() {
        return "event_switchCDN";
    }
}
