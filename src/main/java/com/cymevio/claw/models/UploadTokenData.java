/*
 * Holds an upload key and its token as public mutable fields.
 */
package com.cymevio.claw.models;

/**
 * 上传Token
 */

public class UploadTokenData {
    public String key;
    public String token;
}
