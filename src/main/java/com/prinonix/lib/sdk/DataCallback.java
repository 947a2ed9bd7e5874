/*
 * Callback base for asynchronous results: subclasses must implement onSuccess, while onStart and
 * onError do nothing by default.
 */
package com.prinonix.lib.sdk;

public abstract class DataCallback<T> {

    public static final int CODE_ILLEGAL_LOGIN_PARAMS = -1;

    /**
     * 当前登录状态不合法
     */
    public static final int CODE_ILLEGAL_LOGIN_STATUS = -2;


    public void onStart() {

    }

    public abstract void onSuccess(T data);

    public void onError(int code, Throwable throwable) {

    }
}
