/*
 * Event object describing a connectivity change: whether a connection exists, whether it is
 * mobile, and a numeric state.
 */
package com.cymevio.base.event;

public class EventNetworkChange {

    public static final int CONNECTIVITY_DISCONNECTED = 0;
    public static final int CONNECTIVITY_CONNECTED = 1;

    public boolean isConnect;
    public boolean mobile;
    /**
     * Stores the constructor argument without checking it; the constants above define 0 as
     * disconnected and 1 as connected.
     */
    public int mConnectivityState;

    public EventNetworkChange(boolean isConnect, boolean mobile, int connectivityState) {
        this.isConnect = isConnect;
        this.mobile = mobile;
        mConnectivityState = connectivityState;
    }
}
