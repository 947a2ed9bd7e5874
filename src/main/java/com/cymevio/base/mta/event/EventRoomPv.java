/*
 * Reports a room page view with room id, doll id and doll name, using the shared MtaConstants
 * keys.
 */
package com.cymevio.base.mta.event;

import com.cymevio.base.mta.AbsEvent;
import com.cymevio.base.mta.MtaConstants;

/**
 * 房间pv事件
 */

public class EventRoomPv extends AbsEvent {

    private String mRoomId;
    private String mWawaId;
    private String mWawaName;

    @Override
    protected void fillProperties(FillTool fillTool) {

        // Null fields are skipped, so an unset value adds no key.
        fillTool.fillProperty(MtaConstants.KEY_ROOM_ID, mRoomId);
        fillTool.fillProperty(MtaConstants.KEY_WAWA_ID, mWawaId);
        fillTool.fillProperty(MtaConstants.KEY_WAWA_NAME, mWawaName);
    }

    public EventRoomPv setRoomId(String roomId) {
        mRoomId = roomId;
        return this;
    }

    public EventRoomPv setWawaId(String wawaId) {
        mWawaId = wawaId;
        return this;
    }

    public EventRoomPv setWawaName(String wawaName) {
        mWawaName = wawaName;
        return this;
    }

    @Override
    protected String getEventName() {
        return MtaConstants.Event.ROOM_PV;
    }
}
