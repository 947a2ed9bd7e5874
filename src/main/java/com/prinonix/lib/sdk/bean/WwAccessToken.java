/*
 * Read-only holder for a token string and its expireTime; it declares no setters and no
 * constructor.
 */
package com.prinonix.lib.sdk.bean;

public class WwAccessToken {

    private long expireTime;
    private String token;

    public long getExpireTime() {
        return expireTime;
    }

    public String getToken() {
        return token;
    }


}
