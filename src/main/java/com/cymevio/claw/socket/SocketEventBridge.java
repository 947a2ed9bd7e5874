/*
 * A lazily created singleton, built under the class lock, whose register and unregister methods
 * add this one instance to SocketCenter or remove it.
 */
package com.cymevio.claw.socket;

import com.braberex.socket.core.SocketCenter;

public class SocketEventBridge {
    private static SocketEventBridge instance;

    public static SocketEventBridge getInstance() {
        synchronized (SocketEventBridge.class) {
            if (instance == null) {
                instance = new SocketEventBridge();
            }
        }
        return instance;
    }

    private SocketEventBridge() {
    }

    public void register() {
        SocketCenter.register(this);
    }

    public void unregister() {
        SocketCenter.unregister(this);
    }
}
