/*
 * Reuses every push field, setter and property of EventPushReceived, and changes only the event
 * name.
 */
package com.gallania.base.mta.event;

public class EventPushClicked extends EventPushReceived {

    @Override
    protected String getEventName() {
        return "push_clicked";
    }
}
