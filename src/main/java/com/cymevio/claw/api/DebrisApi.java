/*
 * Calls for fragments: a lucky draw and a synthesis, both gets without parameters, and an exchange
 * of one fragment by id, which is a post. Each returns the Subscriber from HttpClient.
 */
package com.cymevio.claw.api;

import com.quararen.data.model.HttpListData;
import com.quararen.request.RequestParams;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.cymevio.claw.data.EmptyResponse;
import com.cymevio.claw.models.debris.DebrisDialogEntity;
import com.cymevio.claw.models.debris.DebrisItem;

import rx.Subscriber;

/**
 * 碎片相关api 抽取，兑换及合成
 */
public class DebrisApi {

    /**
     * 抽取碎片
     */
    public static Subscriber drawLuckyDebris(HttpCallback<DebrisDialogEntity> callback) {
        String api = "user/splinter/luckydraw";
        return HttpClient.get(api, callback);
    }

    /**
     * 兑换碎片
     */
    public static Subscriber obtainDebris(int splinterId, HttpCallback<EmptyResponse> callback) {
        String api = "user/splinter/obtain";
        RequestParams params = new RequestParams();
        // The fragment id is sent under the generic key id, not splinterId.
        params.put("id", splinterId);
        return HttpClient.post(api, params, callback);
    }

    /**
     * 合成娃娃
     */
    public static Subscriber synthesizeDebris(HttpCallback<HttpListData<DebrisItem>> callback) {
        // The callback is typed for a list of DebrisItem entries rather than a single object.
        String api = "user/splinter/synthesis";
        return HttpClient.get(api, callback);
    }
}
