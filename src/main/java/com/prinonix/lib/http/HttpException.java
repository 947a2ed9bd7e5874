/*
 * Runtime exception that carries a message and an optional integer code; the code stays 0 unless
 * the two-argument constructor sets it.
 */
package com.prinonix.lib.http;

/**
 * @Description: 自定义异常
 */
public class HttpException extends RuntimeException {

    public HttpException() {
    }

    public HttpException(String detailMessage) {
        super(detailMessage);
    }

    public int getCode() {
        return code;
    }

    private int code;

    public HttpException(int code, String detailMessage) {
        super(detailMessage);
        this.code = code;
    }
}
