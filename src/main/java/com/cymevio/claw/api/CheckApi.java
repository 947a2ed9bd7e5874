/*
 * Single call that sends a numeric type to /user/check/modify by get, with the callback typed for
 * a Boolean result.
 */
package com.cymevio.claw.api;

import com.quararen.request.RequestParams;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;

import rx.Subscriber;

public class CheckApi {

    /**
     * 修改标记
     */
    public static Subscriber modifyCheckFlag(int type, HttpCallback<Boolean> callback) {
        RequestParams param = new RequestParams();
        param.put("type", type);
        return HttpClient.get("/user/check/modify", param, callback);
    }
}
