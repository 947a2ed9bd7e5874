/*
 * Sets up the EZOpenSDK library and keeps it supplied with an access token. init stores the
 * Application, sets SDK logging, turns P2P off, initialises the library and then restores a token.
 * A cached JSON token under "ys_token" is applied if it has more than ten minutes left; otherwise
 * a new one is fetched from the server, cached and applied. getOpenSdk fetches the SDK singleton
 * on first use and, if that is null, initialises again with the stored Application, so init must
 * run first.
 */
package com.cymevio.claw.helper;

import android.app.Application;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.quararen.http.HttpCallback;
import com.cymevio.base.util.JsonUtil;
import com.quararen.util.config.SdkConfig;
import com.videogo.openapi.EZOpenSDK;
import com.cymevio.claw.api.LoginApi;
import com.cymevio.claw.cache.util.AppConfig;
import com.cymevio.claw.models.YSTokenBean;
import com.cymevio.claw.utils.crash.CrashReporter;

/**
 * 萤石云sdk
 */
public class YsSdkManager {

    private static final String appKey = "YOUR_OBLATIX_APP_KEY";

    private static EZOpenSDK openSdk = null;
    private static Application application;

    public static void init(@NonNull Application app) {

        application = app;

        EZOpenSDK.showSDKLog(SdkConfig.debugEnabled);
        EZOpenSDK.enableP2P(false); //关闭p2p
        EZOpenSDK.initLib(app, appKey, "");
        restoreAccessToken();
    }

    /**
     * Callers get null if both attempts fail; the failure is only reported to CrashReporter, not
     * thrown.
     */
    public static EZOpenSDK getOpenSdk() {
        if (openSdk == null) {
            openSdk = EZOpenSDK.getInstance();
        }

        if (openSdk == null) {
            EZOpenSDK.initLib(application, appKey, "");
            openSdk = EZOpenSDK.getInstance();
        }

        if (openSdk == null) {
            CrashReporter.getInstance().reportMessage("EZOpenSDK instance is null");
        }
        return openSdk;
    }

    private static void restoreAccessToken() {
        String tokenJson = AppConfig.getInstance().getString("ys_token");
        if (!TextUtils.isEmpty(tokenJson)) {
            YSTokenBean token = JsonUtil.fromJson(tokenJson, YSTokenBean.class);
            if (token != null) {
                // 距过期不足10分钟时重新获取
                if (System.currentTimeMillis() < token.expireTime - 10 * 60 * 1000) {
                    getOpenSdk().setAccessToken(token.accessToken);
                } else {
                    requestAccessToken();
                }
            } else {
                requestAccessToken();
            }
        } else {
            requestAccessToken();
        }
    }

    private static void requestAccessToken() {
        LoginApi.getYsToken(new HttpCallback<YSTokenBean>() {
            @Override
            public void onSuccess(YSTokenBean data) {
                onTokenReceived(data);
            }

            public void onTokenReceived(YSTokenBean data) {
                // The token is stored before it is applied, so the next init can restore it
                // without a request.
                AppConfig.getInstance().put("ys_token", JsonUtil.toJson(data));

                getOpenSdk().setAccessToken(data.accessToken);
            }

            @Override
            public void onError(Throwable e) {
                // Errors only go to the base handler, and the SDK keeps whatever token it already
                // had.
                super.onError(e);
            }
        });
    }
}
