/*
 * Reports that a push arrived, with task, message, link, content and a formatted time. The fields
 * are public, so they can be set directly or through the chained setters.
 */
package com.cymevio.base.mta.event;

import com.cymevio.base.mta.AbsEvent;
import com.cymevio.base.mta.MtaConstants;

import java.util.Date;

/**
 * 推送到达事件
 */

public class EventPushReceived extends AbsEvent {
    public String taskId;
    public String messageId;
    public String url;
    public String content;
    /**
     * Holds the text already formatted by setTime. Assigning it directly skips that formatting.
     */
    public String mTime;

    @Override
    protected void fillProperties(FillTool fillTool) {
        // Null fields are skipped rather than sent.
        fillTool.fillProperty("taskId", taskId);
        fillTool.fillProperty("messageId", messageId);
        fillTool.fillProperty("url", url);
        fillTool.fillProperty("content", content);
        fillTool.fillProperty("time", mTime);
    }

    public EventPushReceived setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    public EventPushReceived setMessageId(String messageId) {
        this.messageId = messageId;
        return this;
    }

    public EventPushReceived setUrl(String url) {
        this.url = url;
        return this;
    }

    public EventPushReceived setContent(String content) {
        this.content = content;
        return this;
    }

    public EventPushReceived setTime(Date date) {
        if (date == null) {
            mTime = null;
        } else {
            // Formats time of day only, in the shared pattern. For example, 14:05:09.042 gives
            // "14:05:09 042".
            mTime = sSimpleDateFormat.format(date);
        }
        return this;
    }

    @Override
    protected String getEventName() {
        return MtaConstants.Event.PUSH_RECEIVED;
    }
}
