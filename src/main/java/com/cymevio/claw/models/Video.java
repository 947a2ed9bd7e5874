/*
 * Video entry: live key, duration, start time and machine stream.
 */
package com.cymevio.claw.models;

public class Video {
    public String livekey;
    public int duration;
    public long startTime;
    public String machineStream;

}
