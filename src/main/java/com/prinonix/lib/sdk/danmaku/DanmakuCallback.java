/*
 * Error callback with codes for an empty danmaku message, no connection and not logged in.
 */
package com.prinonix.lib.sdk.danmaku;

public interface DanmakuCallback {

    int CODE_DANMAKU_MSG_EMPTY = 101;
    int CODE_UNCONNECTED = 102;
    int CODE_UNLOGIN = -2050;

    void onErr(int code, String msg);
}
