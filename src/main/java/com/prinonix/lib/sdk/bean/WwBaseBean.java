package com.prinonix.lib.sdk.bean;

/**
 * A server reply: code 0 is success, data the payload.
 */
public class WwBaseBean<T> {
    protected int code;
    protected T data;
}
