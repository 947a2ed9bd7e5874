/*
 * Reports a view of a room with the room id and its wawa id and name. The values come in through
 * chained setters and go out unchanged through fillProperties, under the keys roomId, wawaId and
 * wawaName.
 */
package com.gallania.base.mta.event;

import com.gallania.base.mta.AbsEvent;

public class EventRoomPv extends AbsEvent {

    private String mRoomId;
    private String mWawaId;
    private String mWawaName;

    @Override
    protected String getEventName() {
        return "room_pv";
    }

    @Override
    protected void fillProperties(FillTool tool) {
        tool.fillProperty("roomId",mRoomId);
        tool.fillProperty("wawaId",mWawaId);
        tool.fillProperty("wawaName",mWawaName);
    }

    public EventRoomPv setRoomId(String mRoomId) {
        this.mRoomId = mRoomId;
        return this;
    }

    public EventRoomPv setWawaId(String mWawaId) {
        this.mWawaId = mWawaId;
        return this;
    }

    public EventRoomPv setWawaName(String mWawaName) {
        this.mWawaName = mWawaName;
        return this;
    }
}
