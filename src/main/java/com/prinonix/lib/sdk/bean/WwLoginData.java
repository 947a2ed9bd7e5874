/*
 * Read-only login result holding sid, uid and the WwUser userInfo.
 */
package com.prinonix.lib.sdk.bean;

public class WwLoginData {
    private String sid;
    private int uid;
    private WwUser userInfo;

    public String getSid() {
        return sid;
    }

    public int getUid() {
        return uid;
    }

    public WwUser getUserInfo() {
        return userInfo;
    }

}
