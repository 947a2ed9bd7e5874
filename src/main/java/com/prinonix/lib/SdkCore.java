package com.prinonix.lib;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.prinonix.lib.sdk.IEventListener;

/**
 * Core of the embedded claw SDK: keeps the app's keys, the access token, the debug flag and the
 * event listener, and reports init results and errors to that listener. The SDK's own server is
 * not part of this build, so no manager is ever created.
 */
public class SdkCore {

    /** Gates the SDK's platform logging, see {@link com.prinonix.lib.sdk.util.LogUtil}. */
    public static boolean debug = false;

    private static Application application;
    private static String appKey;
    private static String appSecret;
    private static String accessToken;
    private static IEventListener eventListener;

    /**
     * Keeps the keys and the listener, then reports the result: an empty key or secret fails with
     * {@link IEventListener#CODE_INIT_FAIL_APPKEY_NULL}, anything else succeeds.
     */
    public static void init(Application app, String key, String secret, IEventListener listener) {
        application = app;
        appKey = key;
        appSecret = secret;
        eventListener = listener;
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(secret)) {
            reportError(IEventListener.CODE_INIT_FAIL_APPKEY_NULL, "appKey is empty", null);
        } else {
            reportError(IEventListener.CODE_INIT_SUCCESS, "init success", null);
        }
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void setAccessToken(String token) {
        accessToken = token;
    }

    /**
     * The managers talk to the SDK's own server, which this build does not have: none is made.
     */
    public static <T> T getManager(Class<T> clazz) {
        return null;
    }

    /**
     * Hands an event to the listener given to {@link #init}; before init it is dropped.
     */
    public static void reportError(int code, String msg, Bundle extras) {
        if (eventListener != null) {
            eventListener.onMessage(code, msg, extras);
        }
    }
}
