/*
 * Read-only result of one game: counters, ids, stage, state, a video string and the WwWawa played.
 * It also declares the constants RESULT_NOT_CAUGHT (1) and RESULT_CAUGHT_IN (2).
 */
package com.prinonix.lib.sdk.bean;

public class WwGameResult {
    public static final int RESULT_NOT_CAUGHT = 1;
    public static final int RESULT_CAUGHT_IN = 2;

    private int awardFishball;
    private int clawTimes;
    private int coin;
    private String dateline;
    private int id;
    private String orderId;
    private int playTimes;
    private int rid;
    private int stage;
    private int state;
    private int uid;
    private String video;
    private WwWawa wawa;
    private int wawaSuccess;

    /**
     * The getter name differs from its field: getAward returns awardFishball, so renaming the
     * field means updating this getter to match.
     */
    public int getAward() {
        return awardFishball;
    }

    public int getClawTimes() {
        return clawTimes;
    }

    public int getCoin() {
        return coin;
    }

    public String getDateline() {
        return dateline;
    }

    public int getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPlayTimes() {
        return playTimes;
    }

    public int getRid() {
        return rid;
    }

    public int getStage() {
        return stage;
    }

    public int getState() {
        return state;
    }

    public int getUid() {
        return uid;
    }

    public String getVideo() {
        return video;
    }

    public WwWawa getWawa() {
        return wawa;
    }

    public int getWawaSuccess() {
        return wawaSuccess;
    }

}
