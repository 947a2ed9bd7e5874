/*
 * Fetches shipping information for one order by posting its orderId to /user/express/getinfo, with
 * the callback typed for ExpressInfo.
 */
package com.cymevio.claw.api;

import com.quararen.request.RequestParams;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.cymevio.claw.models.express.ExpressInfo;

import rx.Subscriber;

public class ExpressApi {

    public static Subscriber getExpressInfo(String orderId, HttpCallback<ExpressInfo> callback) {
        String api = "/user/express/getinfo";
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        return HttpClient.post(api, params, callback);
    }
}
