/*
 * Wraps the sign-in endpoints: third-party token login, QQ login, SMS code sending and mobile
 * login, login check, logout, and device-id login without registration. Each method builds its own
 * RequestParams, or none for the check, and returns the HttpClient Subscription; no session data
 * is kept here.
 */
package com.cymevio.claw.api;

import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.quararen.http.bean.BaseBean;
import com.quararen.request.RequestParams;
import com.cymevio.claw.data.EmptyResponse;
import com.cymevio.claw.models.user.LoginData;
import com.cymevio.claw.utils.SystemUtils;

import rx.Subscription;

public class LoginApi2 {
    public static Subscription login(int loginType, String accessToken, String openId,
                                                   HttpCallback<LoginData> callback) {
        RequestParams params = new RequestParams();
        params.put("loginType", loginType);
        params.put("accessToken", accessToken);
        // openId is sent under the lower-case key openid, and loginType is forwarded as an int
        // without checking.
        params.put("openid", openId);
        return HttpClient.post("/grant/auth/login", params, callback);
    }

    /**
     * 验证码登陆绑定
     * @param phone
     * @param code
     * @param callback
     * @return
     */
    public static Subscription loginByMobile(String phone, String code, HttpCallback<LoginData> callback){
        RequestParams params = new RequestParams();
        params.put("mobile", phone);
        // The code is sent under the key verify, next to the phone under mobile.
        params.put("verify", code);
        return HttpClient.post("/grant/auth/login/mobile", params, callback);
    }

    /**
     * 发送验证码
     * @param phone
     * @param callback
     * @return
     */
    public static Subscription sendSmsCode(String phone, HttpCallback<BaseBean<Void>> callback){
        RequestParams params = new RequestParams();
        params.put("mobile", phone);
        // Uses postRaw and a BaseBean<Void> callback type, while the other methods here type their
        // callback with a payload class and use post or get.
        return HttpClient.postRaw("/grant/sms/send", params, callback);
    }

    /**
     * qq登录
     *
     * @param unionId
     * @param accessToken
     * @param openId
     * @param callback
     * @return
     */
    public static Subscription loginByQq(String unionId, String accessToken, String openId, HttpCallback<LoginData> callback){
        RequestParams params = new RequestParams();
        params.put("unionid", unionId);
        params.put("accessToken", accessToken);
        params.put("openid", openId);
        // appid is a fixed string put on every QQ login, next to the caller's unionid, accessToken
        // and openid.
        params.put("appid", "YOUR_QQ_APP_ID");
        return HttpClient.post("/grant/auth/login/app/qq", params, callback);
    }

    /**
     * 退出登陆
     * @param callback
     * @return
     */
    public static Subscription logout(HttpCallback<EmptyResponse> callback){
        RequestParams params = new RequestParams();
        return HttpClient.post("/grant/auth/logout", params, callback);
    }

    /**
     * 检查登陆
     * @param callback
     * @return
     */
    public static Subscription checkLogin(HttpCallback<LoginData> callback){
        // A parameterless GET whose LoginData result type matches the login calls.
        return HttpClient.get("/grant/auth/check", callback);
    }


    public static Subscription loginWithoutRegister(HttpCallback<LoginData> callback) {
        RequestParams params = new RequestParams();
        // The only identifier sent is the value from SystemUtils.getAndroidId(), so the request
        // carries no user credential.
        params.put("deviceId", SystemUtils.getAndroidId());
        return HttpClient.post("/grant/auth/login/no_register", params, callback);
    }


}
