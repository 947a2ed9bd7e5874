/*
 * Collects the app key, channel, two flags and the platforms' id and secret pairs through chained
 * setters. Each setter returns this, so a config can be built in one expression. The fields are
 * public and stay null or false until set.
 */
package com.quararen.share;

/**
 * The share and sign-in platforms' keys, handed to {@link ShareManager#init}.
 */
public class ShareConfig {

    public String appKey;
    public String channel;
    public boolean debug;
    public boolean encrypt;
    public String qqAppId;
    public String qqAppKey;
    public String weChatAppId;
    public String weChatAppSecret;
    public String weiboAppKey;
    public String weiboAppSecret;

    /**
     * Each setter writes its pair together, and calling it again overwrites both values.
     */
    public ShareConfig setAppKey(String appKey, String channel) {
        this.appKey = appKey;
        this.channel = channel;
        return this;
    }

    public ShareConfig setOptions(boolean debug, boolean encrypt) {
        this.debug = debug;
        this.encrypt = encrypt;
        return this;
    }

    public ShareConfig setQQ(String appId, String appKey) {
        this.qqAppId = appId;
        this.qqAppKey = appKey;
        return this;
    }

    public ShareConfig setWeChat(String appId, String appSecret) {
        this.weChatAppId = appId;
        this.weChatAppSecret = appSecret;
        return this;
    }

    public ShareConfig setWeibo(String appKey, String appSecret) {
        this.weiboAppKey = appKey;
        this.weiboAppSecret = appSecret;
        return this;
    }
}
