/*
 * Reports one game-stream check, with room, stream addresses and whether each picture played. The
 * elapsed time is measured when the event is sent. Callers chain the setters, then call sendEvent.
 */
package com.cymevio.base.mta.event;

import com.cymevio.base.mta.AbsEvent;
import com.cymevio.base.mta.MtaConstants;

/**
 * 游戏流监控事件
 */

public class EventGameStream extends AbsEvent {

    /**
     * Milliseconds, as used by the currentTimeMillis subtraction below. Defaults to 0 if never
     * set.
     */
    private long mStartTime;  //时间戳
    private String mRoomId;  //房间id
    private String mWawaName;  //娃娃名称
    private String mStreamUrl;  //流地址
    private String mOriginType;  //流类型
    private String mFinalUrl;  //拉流地址
    private boolean mIsRightSuccess;  //正画面是否成功播放
    private boolean mIsMainSuccess;  //主画面是否成功播放

    private String mMainStreamUrl; //主画面流地址

    private String mMainFinalUrl;  //主画面真是拉流地址


    @Override
    protected void fillProperties(FillTool fillTool) {

        // The keys here are literals, not MtaConstants keys. Long and boolean values are joined
        // with "" so they are never null and always written.
        fillTool.fillProperty("startTime", mStartTime + "");
        fillTool.fillProperty("roomId", mRoomId);
        fillTool.fillProperty("wawaName", mWawaName);
        fillTool.fillProperty("originType", mOriginType);
        fillTool.fillProperty("mainStreamUrl", mMainStreamUrl);
        fillTool.fillProperty("mainFinalUrl", mMainFinalUrl);
        fillTool.fillProperty("streamUrl", mStreamUrl);
        fillTool.fillProperty("finalUrl", mFinalUrl);
        // For example, a start of 1000 and a send at 4500 give "3500". If setStartTime was never
        // called, this equals the current time in milliseconds.
        fillTool.fillProperty("duration", (System.currentTimeMillis() - mStartTime) + "");
        // Both flags default to false and are written as "true" or "false".
        fillTool.fillProperty("isRightSuccess", mIsRightSuccess + "");
        fillTool.fillProperty("isMainSuccess", mIsMainSuccess + "");
    }

    @Override
    protected String getEventName() {
        return MtaConstants.Event.GAME_STREAM;
    }

    @Override
    public void sendEvent() {
        super.sendEvent();
    }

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
