/*
 * Static entry point that forwards each call. init, setDebug, setAccessToken and getManager go to
 * SdkCore, and setUserProvider goes to UserProviderHolder. The class holds no state of its own,
 * and getSDKVersion returns a fixed string.
 */
package com.prinonix.lib.sdk;

import android.app.Application;

import com.prinonix.lib.SdkCore;
import com.prinonix.lib.user.UserProviderHolder;
import com.prinonix.lib.sdk.user.UserInfoProvider;

public class WawaClient {

    public static void init(Application application, String appkey, String appSecret, IEventListener callback) {
        SdkCore.init(application, appkey, appSecret, callback);
    }

    /**
     * 设置 DEBUG 模式
     */
    public static void setDebug(boolean debug) {
        SdkCore.setDebug(debug);
    }

    /**
     * 设置 accessToken
     */
    public static void setAccessToken(String accessToken) {
        SdkCore.setAccessToken(accessToken);
    }

    /**
     * 设置用户信息托管者
     *
     * @param userProvider {@link UserInfoProvider}
     */
    public static void setUserProvider(UserInfoProvider userProvider) {
        UserProviderHolder.setUserProvider(userProvider);
    }

    public static String getSDKVersion() {
        return "2.0.3";
    }

    /**
     * Returns whatever SdkCore.getManager returns for the given class; the type parameter lets
     * callers use the result without a cast.
     */
    public static <T> T getManager(Class<T> clazz) {
        return SdkCore.getManager(clazz);
    }

}
