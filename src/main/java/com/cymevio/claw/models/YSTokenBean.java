/*
 * EZOpenSDK access token; YsSdkManager compares expireTime with System.currentTimeMillis, so it is
 * in epoch milliseconds.
 */
package com.cymevio.claw.models;

public class YSTokenBean {

    public String accessToken;
    public long expireTime;
}
