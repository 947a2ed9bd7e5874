// Stand-in for the NetEase NIM SDK (IM server, not served): the states of a message.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    sending,
    success,
    fail
}
