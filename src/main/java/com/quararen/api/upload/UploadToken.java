package com.quararen.api.upload;

/**
 * Leave to store one file: the token that allows it and the key (path) it is stored under.
 */
public class UploadToken {
    public String token;
    public String key;
}
