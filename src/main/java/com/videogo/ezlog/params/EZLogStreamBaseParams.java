/*
 * Carries the values reported for one stream connection: an error code, the id of the opened live
 * stream, a report sequence, a cumulative cost and a channel marker, each tagged with the request
 * field name it maps to and exposed through plain getters and setters.
 */
package com.videogo.ezlog.params;

import com.videogo.openapi.annotation.HttpParam;

public class EZLogStreamBaseParams extends BaseParams {
    @HttpParam(name = "Err")
    public int Err; // 链接状态错误码

    @HttpParam(name = "OpId")
    public String OpId;//open直播流的id

    @HttpParam(name = "Seq")
    public int Seq; // 上报的序列

    @HttpParam(name = "Cost")
    public int Cost; // 累计耗时

    /**
     * Starts at -1 rather than 0 until setVia assigns a value.
     */
    @HttpParam(name = "Via")
    public int Via = -1; // 是否走 p2p 通道

    public int getErr() {
        return Err;
    }

    public void setErr(int err) {
        Err = err;
    }

    public String getOpId() {
        return OpId;
    }

    public void setOpId(String opId) {
        OpId = opId;
    }

    public int getSeq() {
        return Seq;
    }

    public void setSeq(int seq) {
        Seq = seq;
    }

    public int getCost() {
        return Cost;
    }

    public void setCost(int cost) {
        Cost = cost;
    }

    public int getVia() {
        return Via;
    }

    public void setVia(int via) {
        Via = via;
    }
}
