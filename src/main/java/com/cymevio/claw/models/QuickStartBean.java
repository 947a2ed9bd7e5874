/*
 * Mutable data for a free-entry quick start: id, state and uid numbers, four stream strings and
 * the Wawa item. Each field has a plain getter and setter with no checks or logic. Values are
 * exactly what was last assigned, and the strings and wawa stay null until set.
 */
package com.cymevio.claw.models;

import com.cymevio.claw.models.core.Wawa;

/**
 * <p/>
 * 免费入口数据实体类
 */

public class QuickStartBean {

    private int id;
    private int state;
    private int uid;
    private String streamMaster;
    private String streamSlave;
    private String streamPlayer;
    private String stream;
    private Wawa wawa;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getStreamMaster() {
        return streamMaster;
    }

    public void setStreamMaster(String streamMaster) {
        this.streamMaster = streamMaster;
    }

    public String getStreamSlave() {
        return streamSlave;
    }

    public void setStreamSlave(String streamSlave) {
        this.streamSlave = streamSlave;
    }

    public String getStreamPlayer() {
        return streamPlayer;
    }

    public void setStreamPlayer(String streamPlayer) {
        this.streamPlayer = streamPlayer;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public Wawa getWawa() {
        return wawa;
    }

    public void setWawa(Wawa wawa) {
        this.wawa = wawa;
    }
}
