/*
 * Reports a room switch: the target room, its doll id and name, and the room the user was in. All
 * values are optional strings.
 */
package com.cymevio.base.mta.event;

import com.cymevio.base.mta.AbsEvent;
import com.cymevio.base.mta.MtaConstants;

/**
 * 切换房间事件
 */

public class EventRecommendRoom extends AbsEvent {

    private String mRoomId;
    private String mWawaId;
    private String mWawaName;
    private String mCurrentRoomId;

    @Override
    protected void fillProperties(FillTool fillTool) {

        // Each null field is skipped by fillProperty. Because the base Properties is never
        // cleared, a value sent earlier by this instance stays in the next report.
        fillTool.fillProperty(MtaConstants.KEY_ROOM_ID, mRoomId);
        fillTool.fillProperty(MtaConstants.KEY_WAWA_ID, mWawaId);
        fillTool.fillProperty(MtaConstants.KEY_WAWA_NAME, mWawaName);
        fillTool.fillProperty(MtaConstants.KEY_CURRENT_ROOM_ID, mCurrentRoomId);
    }

    public EventRecommendRoom setRoomId(String roomId) {
        mRoomId = roomId;
        return this;
    }

    public EventRecommendRoom setWawaId(String wawaId) {
        mWawaId = wawaId;
        return this;
    }

    public EventRecommendRoom setWawaName(String wawaName) {
        mWawaName = wawaName;
        return this;
    }

    /**
     * This is the room being left; setRoomId sets the room being switched to.
     */
    public EventRecommendRoom setCurrentRoomId(String currentRoomId) {
        mCurrentRoomId = currentRoomId;
        return this;
    }

    @Override
    protected String getEventName() {
        return MtaConstants.Event.RECOMMEND_ROOM;
    }
}
