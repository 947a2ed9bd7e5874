/*
 * Reports a recommended room by pairing its room and wawa identifiers with the room the user is
 * currently in. Chained setters fill the four strings, and fillProperties sends them unchanged
 * under camel-case keys.
 */
package com.gallania.base.mta.event;

import com.gallania.base.mta.AbsEvent;

public class EventRecommendRoom extends AbsEvent {

    private String mRoomId;
    private String mWawaId;
    private String mWawaName;
    /**
     * Sent as currentRoomId, separate from the recommended mRoomId.
     */
    private String mCurrentRoomId;

    @Override
    protected String getEventName() {
        return "recommend_room";
    }

    @Override
    protected void fillProperties(FillTool tool) {
        tool.fillProperty("roomId",mRoomId);
        tool.fillProperty("wawaId",mWawaId);
        tool.fillProperty("wawaName",mWawaName);
        tool.fillProperty("currentRoomId",mCurrentRoomId);
    }

    /**
     * Each setter returns this, so a whole event can be built in one expression.
     */
    public EventRecommendRoom setRoomId(String mRoomId) {
        this.mRoomId = mRoomId;
        return this;
    }

    public EventRecommendRoom setWawaId(String mWawaId) {
        this.mWawaId = mWawaId;
        return this;
    }

    public EventRecommendRoom setWawaName(String mWawaName) {
        this.mWawaName = mWawaName;
        return this;
    }

    public EventRecommendRoom setCurrentRoomId(String mCurrentRoomId) {
        this.mCurrentRoomId = mCurrentRoomId;
        return this;
    }
}
