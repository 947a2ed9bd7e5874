package com.quararen.common.callback;

/**
 * Hands on the data of a load; onError gets the server's code and message and does nothing by
 * default.
 */
public abstract class DataCallback<T> {

    public abstract void onData(T data);

    public void onError(int code, String message) {
    }
}
