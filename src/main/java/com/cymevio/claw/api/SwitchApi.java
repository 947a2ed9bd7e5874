/*
 * Fetches the page switches from user/switch/get in one get with no parameters, with the callback
 * typed for SwitchModel.
 */
package com.cymevio.claw.api;

import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.cymevio.claw.models.SwitchModel;

import rx.Subscriber;

/**
 * 页面开关
 */
public class SwitchApi {

    public static Subscriber getSwitches(HttpCallback<SwitchModel> callback) {
        return HttpClient.get("user/switch/get", callback);
    }
}
