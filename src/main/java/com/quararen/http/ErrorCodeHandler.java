package com.quararen.http;

/**
 * Sees every error code the server answers with, before the callback does.
 */
public interface ErrorCodeHandler {
    /**
     * @return true when the code is handled here, so the callback gets no onError (onFinish still
     * comes)
     */
    boolean onErrorCode(int code);
}
