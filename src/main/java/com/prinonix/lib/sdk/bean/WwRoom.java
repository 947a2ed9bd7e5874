/*
 * Room record holding stream strings, a uid, a WwUser and the WwWawa inside the room. available()
 * decides whether a room can be used by combining its own id, uid and state with
 * WwWawa.isAvailable. state, streamPlayer and user are the only fields that can change after
 * creation.
 */
package com.prinonix.lib.sdk.bean;

public class WwRoom {

    private int id;
    private int state;
    private String stream;

    private String streamMaster;

    private String streamMasterV2;

    private String streamSlave;

    private String streamSlaveV2;

    private String streamPlayer;
    private int uid;
    private WwUser user;
    private WwWawa wawa;

    /**
     * Form that accepts null: a null room is reported as unavailable instead of throwing.
     */
    public static boolean available(WwRoom room) {
        return room != null && room.available();
    }

    /**
     * A state of 0 or below counts as eliminated.
     */
    private boolean isEliminate() {
        return state <= 0;
    }

    /**
     * Example: id 5, uid 0, state 1 and a wawa with id 3 and a name gives true; the same room
     * after setState(0) gives false.
     */
    public boolean available() {
        return id > 0
                && uid >= 0
                && wawa != null
                && wawa.isAvailable()
                && !isEliminate();
    }

    public int getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public String getStream() {
        return stream;
    }

    public String getStreamMaster() {
        return streamMaster;
    }

    public String getStreamMasterV2() {
        return streamMasterV2;
    }

    public String getStreamPlayer() {
        return streamPlayer;
    }

    public String getStreamSlave() {
        return streamSlave;
    }

    public String getStreamSlaveV2() {
        return streamSlaveV2;
    }

    public int getUid() {
        return uid;
    }

    public WwUser getUser() {
        return user;
    }

    public WwWawa getWawa() {
        return wawa;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStreamPlayer(String streamPlayer) {
        this.streamPlayer = streamPlayer;
    }

    public void setUser(WwUser user){
        this.user = user;
    }


}
