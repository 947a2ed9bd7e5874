/*
 * Bundles a login result: user profile, resource values, token, sid and uid.
 */
package com.cymevio.claw.models.user;

public class LoginData {
    public User userInfo;
    public Rich richInfo;
    public String token;
    public String sid;//用于IM
    public int uid;
}
