// Stand-in for the NetEase NIM SDK (IM server, not served): a user's gender.
package com.netease.nimlib.sdk.uinfo.constant;

public enum GenderEnum {
    UNKNOWN,
    MALE,
    FEMALE
}
