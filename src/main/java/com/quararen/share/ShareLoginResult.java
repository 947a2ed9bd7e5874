package com.quararen.share;

/**
 * What a platform's sign-in hands back: its user id, open id, union id and access token.
 */
public class ShareLoginResult {
    public String uid;
    public String openId;
    public String accessToken;
    public String unionId;
}
