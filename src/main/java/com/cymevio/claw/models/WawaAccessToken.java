/*
 * Carries a single access token string in a public field.
 */
package com.cymevio.claw.models;

/**
 * Wawa AccessToken
 */

public class WawaAccessToken {
    public String accessToken;
}
