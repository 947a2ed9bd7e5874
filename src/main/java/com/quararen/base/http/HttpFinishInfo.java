package com.quararen.base.http;

/**
 * How one HTTP call ended, handed to HttpCallback.onFinish: success, the server's code (or -1
 * when no reply was read) and its message.
 */
public class HttpFinishInfo {
    private final boolean success;
    private final int code;
    private final String message;

    public HttpFinishInfo(boolean success, int code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
