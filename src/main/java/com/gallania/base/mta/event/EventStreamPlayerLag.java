/*
 * Reports playback lag for a room's master and slave streams. Callers set the room, both stream
 * URLs and a two-entry lag array. sendEvent then drops any event without lag before the inherited
 * send runs.
 */
package com.gallania.base.mta.event;

import com.gallania.base.mta.AbsEvent;

public class EventStreamPlayerLag extends AbsEvent {

    private String mRoomId;
    private String mMasterStream;
    private String mSlaveStream;
    /**
     * Expected as {masterLag, slaveLag}. Only the array reference is kept, so if the caller edits
     * the array before sending, the sent values change.
     */
    private int[] mLag;

    @Override
    protected String getEventName() {
        return "stream_player_lag";
    }

    @Override
    protected void fillProperties(FillTool tool) {
        tool.fillProperty("roomId",mRoomId);
        tool.fillProperty("masterStream",mMasterStream);
        tool.fillProperty("slaveStream",mSlaveStream);
        if (mLag != null && mLag.length == 2) {
            tool.fillProperty("masterLag",mLag[0] + "");
            tool.fillProperty("slaveLag",mLag[1] + "");
        }

    }

    public void setRoomId(String mRoomId) {
        this.mRoomId = mRoomId;
    }

    public void setMasterStreamUrl(String mStreamUrl) {
        mMasterStream = mStreamUrl;
    }

    public void setSlaveStreamUrl(String mStreamUrl) {
        mSlaveStream = mStreamUrl;
    }

    public void setLag(int[] mLag) {
        this.mLag = mLag;
    }

    @Override
    public void sendEvent() {
        // For example, {0, 120} is sent, while {0, 0}, {-5, 0} or a one-entry array returns early.
        if (mLag == null || mLag.length != 2) return;

        // 两路都无延迟,do not send
        if (mLag[0] <= 0 && mLag[1] <= 0)
            return;

        super.sendEvent();
    }
}
