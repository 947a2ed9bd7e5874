package com.braberex.socket.core;

/**
 * A setting applied to one socket client with SocketClient.applySettings, such as a
 * LatencyListener.
 */
public interface SocketSettings {
}
