/*
 * Typed request callback; onStart and onError default to no-ops, so only onSuccess must be
 * overridden.
 */
package com.cymevio.base.event;

public abstract class DataCallback<T> {
    /** 开始发起请求之前的回调 */
    public void onStart(){}
    /** 发生错误的回调 */
    public void onError(int stateCode,Throwable error){}
    /** 发生成功的回调 */
    public abstract void onSuccess(T data);
}
