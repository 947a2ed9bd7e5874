package com.quararen.http.bean;

/**
 * The envelope of every API reply: {"code": 0, "message": "...", "data": ...}. Code 0 is success.
 */
public class BaseBean<T> {
    private int code;
    private String message;
    private T data;

    public BaseBean(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    /**
     * The server's message, the error text when the code is not 0.
     */
    public String getError() {
        return message;
    }

    public T getResult() {
        return data;
    }
}
