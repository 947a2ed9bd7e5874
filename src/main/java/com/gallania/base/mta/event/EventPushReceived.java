/*
 * Carries the details of a received push message. Chained setters fill the fields, and
 * fillProperties copies each one under its own key. The time goes out as text that setTime has
 * already formatted.
 */
package com.gallania.base.mta.event;

import com.gallania.base.mta.AbsEvent;

import java.util.Date;

public class EventPushReceived extends AbsEvent {

    /**
     * The fields are public, so callers can also assign them directly and bypass the setters.
     */
    public String taskId;
    public String messageId;
    public String url;
    public String content;
    public String mTime;

    @Override
    protected String getEventName() {
        return "push_received";
    }

    @Override
    protected void fillProperties(FillTool tool) {
        tool.fillProperty("taskId",taskId);
        tool.fillProperty("messageId",messageId);
        tool.fillProperty("url",url);
        tool.fillProperty("content",content);
        tool.fillProperty("time",mTime);
    }

    public EventPushReceived setTaskId(String p_taskId) {
        this.taskId = p_taskId;
        return this;
    }

    public EventPushReceived setMessageId(String p_messageId) {
        this.messageId = p_messageId;
        return this;
    }

    public EventPushReceived setUrl(String p_url) {
        this.url = p_url;
        return this;
    }

    public EventPushReceived setContent(String p_content) {
        this.content = p_content;
        return this;
    }
    public EventPushReceived setTime(Date p_time) {
        // A null date clears the time instead of formatting it; any other date is rendered to text
        // by the inherited sSimpleDateFormat.
        if (p_time == null) this.mTime = null;
        else this.mTime = sSimpleDateFormat.format(p_time);
        return this;

    }
}
