/*
 * Read-only doll calls: one doll's info, one page of dolls in a room, and the coin worth of the
 * user's dolls. Ids and page numbers are built into the path, so none of these sends parameters.
 */
package com.cymevio.claw.api;

import com.quararen.data.model.HttpListData;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.cymevio.claw.models.ExchangeCoin;
import com.cymevio.claw.models.doll.DollBean;
import com.cymevio.claw.models.doll.DollItemData;

import rx.Subscriber;

public class DollApi {

    public static Subscriber getDollInfo(int id, HttpCallback<DollBean> callback) {
        String api = "common/wawa/info/" + id;
        return HttpClient.get(api, callback);
    }

    /**
     * 获取房间下娃娃
     *
     * @param page  第几页
     */
    public static Subscriber getRoomDolls(int id, int page, HttpCallback<HttpListData<DollItemData>> callback) {
        // Room id then page, separated by a slash: id 7 and page 2 give common/room/wawa/7/2.
        String api = "common/room/wawa/" + id + "/" + page;
        return HttpClient.get(api, callback);
    }

    /**
     * 获取娃娃等值小金币
     */
    public static Subscriber getDollWorth(HttpCallback<ExchangeCoin> callback) {
        String api = "/user/wawa/worth";
        return HttpClient.get(api, callback);
    }
}
