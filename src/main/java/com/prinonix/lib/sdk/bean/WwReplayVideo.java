/*
 * Read-only replay details: duration, livekey, machineStream and a long startTime, with no
 * setters.
 */
package com.prinonix.lib.sdk.bean;

public class WwReplayVideo {

    private int duration;
    private String livekey;
    private String machineStream;
    private long startTime;

    public int getDuration() {
        return duration;
    }

    public String getLivekey() {
        return livekey;
    }

    public String getMachineStream() {
        return machineStream;
    }

    public long getStartTime() {
        return startTime;
    }

}
