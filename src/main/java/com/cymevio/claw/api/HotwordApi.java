/*
 * Posts an id to the hotword info endpoint and returns the Subscription; the callback receives an
 * HttpListData of plain strings.
 */
package com.cymevio.claw.api;

import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.quararen.data.model.HttpListData;
import com.quararen.request.RequestParams;

import rx.Subscription;

public class HotwordApi {

    public static Subscription getHotwordInfo(int id, HttpCallback<HttpListData<String>> callback) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        return HttpClient.post("common/hotword/info", params, callback);
    }
}
