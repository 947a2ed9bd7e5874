package com.braberex.socket.core;

/**
 * Told, on the main thread, the round trip of each heartbeat of the client it is applied to.
 */
public interface LatencyListener extends SocketSettings {
    void onLatency(NetQuality priority, long latency);
}
