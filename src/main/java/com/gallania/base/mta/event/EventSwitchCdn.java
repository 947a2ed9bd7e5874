/*
 * Mirrors EventSwitchBgp field for field under the name event_switchCDN. The start and success
 * times arrive through chained setters as caller-formatted strings and go out unchanged as
 * startTime and successTime.
 */
package com.gallania.base.mta.event;

import com.gallania.base.mta.AbsEvent;

public class EventSwitchCdn extends AbsEvent {

    private String mSuccessTime;
    private String mStartTime;

    @Override
    protected String getEventName() {
        return "event_switchCDN";
    }

    @Override
    protected void fillProperties(FillTool tool) {
        tool.fillProperty("successTime", mSuccessTime);
        tool.fillProperty("startTime", mStartTime);
    }

    public EventSwitchCdn setSuccessTime(String mSuccessTime) {
        this.mSuccessTime = mSuccessTime;
        return this;
    }

    public EventSwitchCdn setStartTime(String mStartTime) {
        this.mStartTime = mStartTime;
        return this;
    }
}

/*
事件ID：event_switchCDN

事件说明：切换CDN线路成功

参数：
* successTime：切换成功时间
* startTime：切换开始时间
*/
