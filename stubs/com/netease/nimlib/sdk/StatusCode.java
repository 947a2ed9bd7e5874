// Stand-in for the NetEase NIM SDK (IM server, not served): the states of the IM connection.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN,
    CONNECTING,
    LOGINING,
    LOGINED,
    KICKOUT,
    PWD_ERROR
}
