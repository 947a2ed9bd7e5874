/*
 * Reports shares to the server, both by post. The first reports a room the user shared, keyed by
 * rid. The second reports a room share keyed by the owner id and a type string, and its callback
 * is typed for a raw BaseBean.
 */
package com.cymevio.claw.api;

import com.quararen.request.RequestParams;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.quararen.http.bean.BaseBean;
import com.cymevio.claw.data.EmptyResponse;

import rx.Subscriber;

public class ShareReportApi {

    /**
     * 用户分享
     *
     * @param roomId   房间id
     * @param callback 回调
     */
    public static Subscriber reportUserShare(int roomId, HttpCallback<EmptyResponse> callback) {
        RequestParams params = new RequestParams();
        params.put("rid", roomId);
        return HttpClient.post("/user/reporter/share", params, callback);
    }

    /**
     * 上报房间分享
     */
    public static Subscriber reportRoomShare(int ownerId, String type, HttpCallback<BaseBean> callback) {
        RequestParams params = new RequestParams();
        // The owner id is sent under the key owid.
        params.put("owid", ownerId);
        params.put("type", type);
        return HttpClient.post("user/inform/room/share", params, callback);
    }

}
