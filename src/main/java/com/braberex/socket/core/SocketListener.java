package com.braberex.socket.core;

/**
 * Connection events of one socket client, called on its own thread.
 */
public interface SocketListener {
    /**
     * onResult code after the server refused the login.
     */
    int RESULT_LOGIN_FAILED = 1;
    /**
     * onResult code after the server accepted the login: room joins are sent again from here.
     */
    int RESULT_LOGIN_SUCCESS = 2;

    void onConnected(SocketClient client);

    void onResult(SocketClient client, int responseCode);

    void onDisconnected(SocketClient client, int responseCode, String responseMsg);
}
