package com.quararen.request;

/**
 * Whether a call may be answered from the last good reply to the same request.
 */
public class CachePolicy {
    public enum Mode {
        /** The last good reply when there is one, else the network. */
        CacheFirst,
        /** The network, and the last good reply when the network fails. */
        NetWorkFirst
    }
}
