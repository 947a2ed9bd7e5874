/*
 * Listener with a single method that receives a status code, message text and an extras Bundle,
 * plus the code constants it declares: zero for successful initialisation, negative values for
 * failures, 1 for login success and 256 for an empty address.
 */
package com.prinonix.lib.sdk;

import android.os.Bundle;

public interface IEventListener {
    /**
     * 初始化成功
     */
    int CODE_INIT_SUCCESS = 0;

    /**
     * 初始化失败，AppKey 错误
     */
    int CODE_INIT_FAIL_APPKEY = -2;

    /**
     * 初始化失败，AppKey 网络错误
     */
    int CODE_INIT_FAIL_APPKEY_NET = -3;

    /**
     * 初始化失败，AppKey空
     */
    int CODE_INIT_FAIL_APPKEY_NULL = -4;

    /**
     * 初始化失败，Media 错误
     */
    int CODE_INIT_FAIL_MEDIA = -5;

    /**
     * 初始化失败，Media 网络错误
     */
    int CODE_INIT_FAIL_MEDIA_NET = -6;

    /**
     * 初始化失败，Media 过期
     */
    int CODE_INIT_FAIL_MEDIA_OUTDATE = -7;

    /**
     * Media 认证错误
     */
    int CODE_MEDIA_AUTH_ERR = -8;

    int CODE_LOGIN_SUCCESS = 1;

    /**
     * 收货地址未填写
     */
    int CODE_ADDRESS_EMPTY = 256;

    void onMessage(int code, String msg, Bundle extras);
}
