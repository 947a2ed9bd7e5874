/*
 * Wraps two IM endpoints: one fetches the user's IM token, returned as NimInfo, and the other
 * checks a recipient and message content, returned as ImCheck.
 */
package com.cymevio.claw.api;

import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.quararen.request.RequestParams;
import com.cymevio.claw.models.nim.ImCheck;
import com.cymevio.claw.models.nim.NimInfo;

import rx.Subscription;

public class ImApi {

    /**
     * 获取im用户信息
     *
     * @param callback
     * @return
     */
    public static Subscription getImToken(HttpCallback<NimInfo> callback) {
        RequestParams params = new RequestParams();
        // An empty RequestParams is still passed, so the call goes through the same post overload
        // as checkIm.
        return HttpClient.post("grant/im/token", params, callback);
    }

    /**
     * 检验im  有效性
     *
     * @param to
     * @param callback
     * @return
     */
    public static Subscription checkIm(String to, String content, HttpCallback<ImCheck> callback) {
        RequestParams params = new RequestParams();
        params.put("to", to);
        // to and content are forwarded exactly as given, with no client-side validation.
        params.put("content", content);
        return HttpClient.post("grant/im/check", params, callback);
    }
}
