/*
 * Sends the same properties as EventPushReceived, but under the name PUSH_CLICKED.
 */
package com.cymevio.base.mta.event;

import com.cymevio.base.mta.MtaConstants;

public class EventPushClicked extends EventPushReceived {
    @Override
    protected String getEventName() {
        return MtaConstants.Event.PUSH_CLICKED;
    }
}
