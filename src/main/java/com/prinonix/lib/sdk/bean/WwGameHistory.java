/*
 * Read-only record of one past game: award, coin, dateline, orderId and status, with its
 * WwReplayVideo and WwWawa. Each getter returns its field directly, so the nested objects may be
 * null.
 */
package com.prinonix.lib.sdk.bean;

public class WwGameHistory {

    private int award;
    private int coin;
    private String dateline;
    private String orderId;
    private int status;
    private WwReplayVideo video;
    private WwWawa wawa;
    private int wawaId;

    public int getAward() {
        return award;
    }

    public int getCoin() {
        return coin;
    }

    public String getDateline() {
        return dateline;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }

    public WwReplayVideo getVideo() {
        return video;
    }

    public WwWawa getWawa() {
        return wawa;
    }

    public int getWawaId() {
        return wawaId;
    }

}
