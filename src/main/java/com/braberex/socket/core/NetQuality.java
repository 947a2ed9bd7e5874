package com.braberex.socket.core;

/**
 * How slow the connection is, from the heartbeat round trip: Low is a quick link, High a slow or
 * silent one.
 */
public enum NetQuality {
    Low, Middle, High;

    static NetQuality fromLatency(long latencyMillis) {
        if (latencyMillis < 150) {
            return Low;
        }
        return latencyMillis < 500 ? Middle : High;
    }
}
