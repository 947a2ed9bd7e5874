/*
 * Authentication calls: fetching a ys token, logging in with either a third-party grant or a phone
 * and password, and logging out. Both login methods post to the same grant/auth/login path and
 * differ by their loginType value, which is the caller's type for third-party login and the fixed
 * 8 for password login. Only the token call wraps its request in a retry step.
 */
package com.cymevio.claw.api;

import com.quararen.request.RequestParams;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.quararen.http.bean.BaseBean;
import com.cymevio.claw.models.YSTokenBean;
import com.cymevio.claw.models.user.LoginData;

import rx.Observable;
import rx.Subscriber;

public class LoginApi {

    /**
     * 获取 ys token
     */
    public static Subscriber getYsToken(HttpCallback<YSTokenBean> callback) {
        String api = "grant/ys/token";
        RequestParams params = new RequestParams();
        // The transformer retries the request 3 times. RoomApi.getHideRoom does the same through
        // a lambda.
        params.setTransformer(new Observable.Transformer() {
            @Override
            public Object call(Object obj) {
                // retry(3L) allows three resubscriptions after errors, which is four attempts at
                // most.
                return ((Observable) obj).retry(3L);
            }
        });
        return HttpClient.post(api, params, callback);
    }

    /**
     * 第三方账号登录接口
     *
     * @param type        第三方账号类型
     * @param accessToken 第三方授权access_token
     * @param openId      第三方授权openid
     * @param callback    回调
     * @return Subscriber
     */
    public static Subscriber loginByThirdParty(int type, String accessToken, String openId,
                                      HttpCallback<LoginData> callback) {
        RequestParams params = new RequestParams();
        params.put("loginType", type);
        params.put("accessToken", accessToken);
        // The keys mix cases, with openid beside camel-case accessToken; UserApi.bindThirdParty
        // posts the same pair of keys.
        params.put("openid", openId);
        String api = "grant/auth/login";
        return HttpClient.post(api, params, callback);
    }

    /**
     * 手机号登录
     */
    public static Subscriber loginByPassword(String phone, String password,
                                    HttpCallback<LoginData> callback) {
        RequestParams params = new RequestParams();
        // The phone number is sent under the key username.
        params.put("username", phone);
        params.put("password", password);
        params.put("loginType", 8);
        String api = "grant/auth/login";
        return HttpClient.post(api, params, callback);
    }

    public static Subscriber logout(HttpCallback<BaseBean> callback) {
        RequestParams requestParams = new RequestParams();
        // Posts an empty parameter set, and the callback is typed for a raw BaseBean.
        return HttpClient.post("/grant/auth/logout", requestParams, callback);
    }
}
