/*
 * Calls for user profiles and account bindings: reading another user's info or one's own info and
 * wealth level, editing profile fields, making a wish, phone binding by SMS, third-party binding,
 * and nickname checks and changes. Most methods put their arguments into a RequestParams and hand
 * it with a path to HttpClient, returning its Subscriber. Of these, only modifyUserInfo sends just
 * the fields the caller supplies. sendSmsCode and bindMobile both send the number under mobile,
 * and bindMobile adds the code.
 */
package com.cymevio.claw.api;

import com.quararen.request.RequestParams;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.quararen.http.bean.BaseBean;
import com.cymevio.claw.data.EmptyResponse;
import com.cymevio.claw.models.NickNameCheckEntity;
import com.cymevio.claw.models.rich.Order;
import com.cymevio.claw.models.user.Rich;
import com.cymevio.claw.models.user.User;

import rx.Subscriber;

public class UserApi {

    /**
     * 获取个人信息
     */
    public static Subscriber getUserInfo(int uid, HttpCallback<User> callback) {
        // The uid goes into the path: uid 15 gives common/user/info/15.
        String api = "common/user/info/" + uid;
        return HttpClient.get(api, callback);
    }

    /**
     * 获取个人信息
     */
    public static Subscriber getSelfInfo(HttpCallback<User> callback) {
        String api = "/user/info/get";
        // Takes no uid, unlike getUserInfo, and passes an empty parameter set.
        return HttpClient.get(api, new RequestParams(), callback);
    }

    /**
     * 获取富豪等级信息
     */
    public static Subscriber getRichInfo(HttpCallback<Rich> callback) {
        String url = "/user/rich/info";
        return HttpClient.get(url, callback);
    }

    /**
     * 修改个人信息
     *
     * @param nickname    昵称
     * @param portrait    图像
     * @param gender      性别
     * @param profession  工作
     * @param emotion     情感
     * @param birth       生日
     * @param description 介绍
     * @param city        城市
     */
    public static Subscriber modifyUserInfo(String nickname
                                   , String portrait
                                   , Integer gender
                                   , String profession
                                   , Integer emotion
                                   , String birth
                                   , String description
                                   , Integer city
            , HttpCallback<EmptyResponse> callback) {
        // Each argument is optional, and a null leaves its key out entirely; for example, a call
        // with only nickname set sends just nickname.
        RequestParams params = new RequestParams();
        if (nickname != null) {
            params.put("nickname", nickname);
        }
        if (portrait != null) {
            params.put("portrait", portrait);
        }
        if (gender != null) {
            // Each Integer is unboxed with intValue() only after its null check, so a null value
            // is skipped instead of throwing.
            params.put("gender", gender.intValue());
        }
        if (profession != null) {
            params.put("profession", profession);
        }
        if (emotion != null) {
            params.put("emotion", emotion.intValue());
        }
        if (birth != null) {
            params.put("birth", birth);
        }
        if (description != null) {
            params.put("description", description);
        }
        if (city != null) {
            params.put("city", city.intValue());
        }
        // If every argument is null, the post still goes out with no parameters.
        String api = "user/info/modify";
        return HttpClient.post(api, params, callback);
    }

    /**
     * 创建心愿
     *
     * @param content  介绍
     * @param imageUrl 图片
     */
    public static Subscriber createWish(String content, String imageUrl, HttpCallback<EmptyResponse> callback) {
        RequestParams params = new RequestParams();
        // The image URL is sent under the key imgs.
        params.put("content", content);
        params.put("imgs", imageUrl);
        String url = "user/wish/create";
        return HttpClient.post(url, params, callback);
    }

    public static Subscriber sendSmsCode(String phone, HttpCallback<BaseBean<Void>> callback) {
        RequestParams params = new RequestParams();
        params.put("mobile", phone);
        // Uses postRaw rather than post, with a callback typed BaseBean<Void>, whereas
        // bindMobile's callback is typed Void.
        return HttpClient.postRaw("/user/info/sms", params, callback);
    }

    public static Subscriber bindMobile(String phone, String smsCode, HttpCallback<Void> callback) {
        RequestParams params = new RequestParams();
        params.put("mobile", phone);
        params.put("code", smsCode);
        // Binding goes by get, sending the number under mobile as sendSmsCode does, and the SMS
        // code under code.
        return HttpClient.get("/user/info/bind", params, callback);
    }

    /**
     * 绑定第三方账号
     *
     * @param type        第三方账号类型
     * @param unionId     微信unionId
     * @param accessToken 第三方授权token
     * @param openId      用户身份id
     */
    public static Subscriber bindThirdParty(int type, String unionId, String accessToken, String openId, HttpCallback<EmptyResponse> callback) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        // The keys are lower-case unionid and openid beside camel-case accessToken.
        params.put("unionid", unionId);
        params.put("accessToken", accessToken);
        params.put("openid", openId);
        String url = "user/bind/third";
        return HttpClient.post(url, params, callback);
    }

    /**
     * 免费修改昵称
     */
    public static Subscriber modifyFreeNickname(String nickname, HttpCallback<EmptyResponse> callback) {
        String api = "/user/nick/modifyFree";
        RequestParams param = new RequestParams();
        param.put("nickname", nickname);
        // A free nickname change goes by get with the nickname alone.
        return HttpClient.get(api, param, callback);
    }

    /**
     * 后台支付修改昵称
     */
    public static Subscriber modifyNicknameByPayment(String nickname, String channel, HttpCallback<Order> callback) {
        String api = "/user/nick/modifyPayment";
        RequestParams param = new RequestParams();
        param.put("nickname", nickname);
        // Adds the payment channel as payChannel, and the callback is typed for Order.
        param.put("payChannel", channel);
        return HttpClient.get(api, param, callback);
    }

    public static Subscriber checkNickname(String nickname, HttpCallback<NickNameCheckEntity> callback) {
        String api = "/user/nick/check";
        RequestParams params = new RequestParams();
        // Checking a nickname goes by get, with the callback typed for NickNameCheckEntity.
        params.put("nickname", nickname);
        return HttpClient.get(api, params, callback);
    }
}
