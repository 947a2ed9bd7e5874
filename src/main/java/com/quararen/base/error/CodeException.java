package com.quararen.base.error;

/**
 * An error that carries a code: a server's error code, an HTTP status or a payment result.
 */
public class CodeException extends RuntimeException {
    private final int code;

    public CodeException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
