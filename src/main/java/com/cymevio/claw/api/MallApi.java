/*
 * Mall calls: a paged list of fish-ball goods read by get, and an exchange for one item, posted by
 * its wid.
 */
package com.cymevio.claw.api;

import com.quararen.data.model.HttpListData;
import com.quararen.request.RequestParams;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.cymevio.claw.data.EmptyResponse;
import com.cymevio.claw.models.FishBallModel;

import rx.Subscriber;

public class MallApi {

    public static Subscriber getFishBallGoods(int page, HttpCallback<HttpListData<FishBallModel>> callback) {
        String api = "mall/goods/lists";
        RequestParams params = new RequestParams();
        // The page number goes as a parameter here, whereas DollApi and WardrobeApi build the page
        // into the path.
        params.put("page", page);
        return HttpClient.get(api, params, callback);
    }

    public static Subscriber exchangeGoods(int wid, HttpCallback<EmptyResponse> callback) {
        String api = "mall/goods/exchange";
        RequestParams params = new RequestParams();
        params.put("wid", wid);
        return HttpClient.post(api, params, callback);
    }
}
