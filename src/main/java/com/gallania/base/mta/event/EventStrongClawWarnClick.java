/*
 * Reports a click on the strong-claw warning, with the user and room held as ints. fillProperties
 * converts them with String.valueOf.
 */
package com.gallania.base.mta.event;

import com.gallania.base.mta.AbsEvent;

public class EventStrongClawWarnClick extends AbsEvent {

    /**
     * Unset ints default to 0, so an event built without setUid or setRoomId sends "0".
     */
    private int uid;
    private int roomId;

    @Override
    protected String getEventName() {
        return "click_strong_claw_warn";
    }

    @Override
    protected void fillProperties(FillTool tool) {
        tool.fillProperty("uid",String.valueOf(uid));
        tool.fillProperty("roomId",String.valueOf(roomId));
    }

    public EventStrongClawWarnClick setUid(int mUid) {
        uid = mUid;
        return this;
    }

    public EventStrongClawWarnClick setRoomId(int mRoomId) {
        roomId = mRoomId;
        return this;
    }
}
