/*
 * Reports the GAME_STREAM event for one stream playback. It carries the room, wawa name, original
 * type, current and main stream addresses, two success flags, and a duration from the start time
 * to the moment of sending. sendEvent is overridden so that short playbacks are dropped unless the
 * main stream succeeded.
 */
package com.gallania.base.mta.event;

import com.gallania.base.mta.AbsEvent;
import com.gallania.base.mta.MtaConstants;

public class EventGameStream extends AbsEvent {

    private long mStartTime; // 开始时间
    private String mRoomId;
    private String mWawaName;
    private String mOriginType; //原来的播流方式
    private String mStreamUrl; // 当前使用的地址
    private String mFinalUrl; // 最终地址
    private String mMainStreamUrl; // 主推原始地址
    private String mMainFinalUrl; // 主推地址
    private boolean mIsRightSuccess;// 本次播放是否播放成功
    private boolean mIsMainSuccess;// 主推播放是否播放成功
    /**
     * Recomputed from mStartTime in sendEvent and again in fillProperties. The reported value is
     * therefore taken slightly later than the one that passed the gate.
     */
    private long mDuration;
    private static final long MIN_DURATION = 2000L;


    @Override
    protected String getEventName() {
        return MtaConstants.Event.GAME_STREAM;
    }

    @Override
    protected void fillProperties(FillTool fillTool) {
        fillTool.fillProperty(MtaConstants.KEY_START_TIME, mStartTime + "");
        fillTool.fillProperty(MtaConstants.KEY_ROOM_ID, mRoomId);
        fillTool.fillProperty(MtaConstants.KEY_WAWA_NAME, mWawaName);
        fillTool.fillProperty("originType", mOriginType);
        fillTool.fillProperty("mainStreamUrl", mMainStreamUrl);
        fillTool.fillProperty("mainFinalUrl", mMainFinalUrl);
        fillTool.fillProperty("streamUrl", mStreamUrl);
        fillTool.fillProperty("finalUrl", mFinalUrl);
        mDuration = System.currentTimeMillis() - mStartTime;
        fillTool.fillProperty("duration", mDuration + "");
        fillTool.fillProperty("isRightSuccess", mIsRightSuccess + "");
        fillTool.fillProperty("isMainSuccess", mIsMainSuccess + "");
    }

    @Override
    public void sendEvent() {
        // 时长达到MIN_DURATION或者主推播放成功时才发送本条上报
        mDuration = System.currentTimeMillis() - mStartTime;
        // Example: starting at 10000 ms and sending at 11500 ms gives 1500, which is below
        // MIN_DURATION of 2000, so nothing is sent unless mIsMainSuccess is true. If setStartTime
        // was never called, mStartTime is 0 and the check passes. sendOneTimeEvent and
        // sendEventInstant reach this gate too, but sendBeginEvent and sendEndEvent do not.
        if (mDuration >= MIN_DURATION || mIsMainSuccess) {
            super.sendEvent();
        }
    }

    /**
     * The value is compared against System.currentTimeMillis at send time, so it must come from
     * the same clock.
     */
    public EventGameStream setStartTime(long startTime) {
        mStartTime = startTime;
        return this;
    }


    public EventGameStream setRoomId(String roomId) {
        mRoomId = roomId;
        return this;
    }

    public EventGameStream setWawaName(String wawaName) {
        mWawaName = wawaName;
        return this;
    }

    public EventGameStream setStreamUrl(String streamUrl) {
        mStreamUrl = streamUrl;
        return this;
    }

    public EventGameStream setOriginType(String originType) {
        mOriginType = originType;
        return this;
    }

    public EventGameStream setFinalUrl(String finalUrl) {
        mFinalUrl = finalUrl;
        return this;
    }


    public EventGameStream setRightSuccess(boolean rightSuccess) {
        mIsRightSuccess = rightSuccess;
        return this;
    }

    public EventGameStream setMainSuccess(boolean mainSuccess) {
        mIsMainSuccess = mainSuccess;
        return this;
    }

    public EventGameStream setMainStreamUrl(String mainStreamUrl) {
        mMainStreamUrl = mainStreamUrl;
        return this;
    }

    public EventGameStream setMainFinalUrl(String mainFinalUrl) {
        mMainFinalUrl = mainFinalUrl;
        return this;
    }
}
