package com.braberex.socket.model;

/**
 * One server address a socket client may connect to.
 */
public class SocketHost {
    private final String host;
    private final int port;

    public SocketHost(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    @Override
    public String toString() {
        return host + ":" + port;
    }
}
