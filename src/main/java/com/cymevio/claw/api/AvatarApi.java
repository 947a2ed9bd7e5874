/*
 * Uploads and fetches the user's dynamic avatar, both by get requests; the three STATUS_ strings
 * are public constants kept here for other code to use.
 */
package com.cymevio.claw.api;

import com.quararen.request.RequestParams;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.cymevio.claw.models.avatar.DynamicAvatarBean;

import rx.Subscriber;

public class AvatarApi {

    public static final String STATUS_PLAYING = "playing";
    public static final String STATUS_SUCCESS = "success";
    public static final String STATUS_FAILURE = "failure";

    /**
     * 上传动态头像
     */
    public static Subscriber uploadDynamicAvatar(String type, String videoUrl, HttpCallback<Object> callback) {
        String api = "/user/upload/dynamicportrait";
        // The video address is sent under the key img together with the type, by get rather than
        // post.
        RequestParams param = new RequestParams();
        param.put("type", type);
        param.put("img", videoUrl);
        return HttpClient.get(api, param, callback);
    }

    /**
     * 获取动态头像
     */
    public static Subscriber getDynamicAvatar(HttpCallback<DynamicAvatarBean> callback) {
        String api = "user/info/getdp";
        // Sent with an empty parameter set.
        RequestParams param = new RequestParams();
        return HttpClient.get(api, param, callback);
    }
}
