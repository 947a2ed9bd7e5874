/*
 * Reads the progress of a box activity and claims a prize from it.
 */
package com.cymevio.claw.api;

import com.quararen.request.RequestParams;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.cymevio.claw.models.active.BoxPrizeBean;
import com.cymevio.claw.models.active.BoxProgressBean;

import rx.Subscriber;

public class BoxApi {

    /**
     * 获取当前是活动进度
     */
    public static Subscriber getBoxProgress(int type, HttpCallback<BoxProgressBean> callback) {
        RequestParams params = new RequestParams();
        // The type goes into the path, not the parameters: type 2 gives /activity/box/info/2, and
        // the params stay empty.
        return HttpClient.get("/activity/box/info/" + type, params, callback);
    }

    public static Subscriber drawBoxPrize(int awardId, int boxId, String voucher, HttpCallback<BoxPrizeBean> callback) {
        RequestParams params = new RequestParams();
        // The award id, box id and voucher are all posted together in one request.
        params.put("awardId", awardId);
        params.put("boxId", boxId);
        params.put("voucher", voucher);
        return HttpClient.post("activity/box/prize", params, callback);
    }
}
