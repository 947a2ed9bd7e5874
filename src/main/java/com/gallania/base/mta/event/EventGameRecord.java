/*
 * Reports the GAME_RECORD event for one game: its id, start and end times, network string, and
 * socket and HTTP operation counts, plus two fixed fields.
 */
package com.gallania.base.mta.event;

import com.gallania.base.mta.AbsEvent;
import com.gallania.base.mta.MtaConstants;

public class EventGameRecord extends AbsEvent {
    // 游戏id
    private String gid;
    //游戏开始时间
    private long startTime;
    //游戏结束时间
    private long endTime;
    //网络状态
    private String net;
    //长连接发送操作次数
    private int socketOpNum;
    //短连接发送操作次数
    private int httpOpNum;

    @Override
    protected String getEventName() {
        return MtaConstants.Event.GAME_RECORD;
    }

    /**
     * Numbers are turned into text with + "", so the long and int fields are always sent, as "0"
     * if never set. Only gid and net can be skipped when null.
     */
    @Override
    protected void fillProperties(FillTool fillTool) {
        fillTool.fillProperty("gid", gid);
        fillTool.fillProperty(MtaConstants.KEY_START_TIME, startTime + "");
        fillTool.fillProperty("endTime", endTime + "");
        fillTool.fillProperty("net", net);
        fillTool.fillProperty("socketOpNum", socketOpNum + "");
        fillTool.fillProperty("httpOpNum", httpOpNum + "");
        // deviceType and appType are fixed literals on every record.
        fillTool.fillProperty("deviceType", "1");
        fillTool.fillProperty("appType", "zy");

    }

    public EventGameRecord setGid(String gid) {
        this.gid = gid;
        return this;
    }

    public EventGameRecord setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public EventGameRecord setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public EventGameRecord setNet(String net) {
        this.net = net;
        return this;
    }

    public EventGameRecord setSocketOpNum(int socketOpNum) {
        this.socketOpNum = socketOpNum;
        return this;
    }

    public EventGameRecord setHttpOpNum(int httpOpNum) {
        this.httpOpNum = httpOpNum;
        return this;
    }
}
