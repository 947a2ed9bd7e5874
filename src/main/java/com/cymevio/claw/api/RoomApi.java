/*
 * Room calls for lists, details, streams and the hidden-room flow. getRecommendRooms picks its
 * path from session state, and getHideRoom retries on failure. Room ids go into the path for info
 * and stream, and into parameters under the key id for both hidden-room calls.
 */
package com.cymevio.claw.api;

import com.quararen.request.RequestParams;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.cymevio.claw.data.EmptyResponse;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.models.HomeListData;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.models.core.RoomTabs;

import rx.Observable;
import rx.Subscriber;

public class RoomApi {

    public static Subscriber getRecommendRooms(int tab, int randNum, boolean lastIsEmpty, HttpCallback<HomeListData<Room>> callback) {
        String api = "game/room/recommend";
        // When UserSession.hasStatusFlag() is true, the same parameters go to recommend_super
        // instead; otherwise the plain recommend path is used.
        if (UserSession.hasStatusFlag()) {
            api = "game/room/recommend_super";
        }
        RequestParams params = new RequestParams();
        params.put("tabId", tab);
        // randNum is sent under the key page.
        params.put("page", randNum);
        // The boolean is sent as an integer: true gives firstTime=1 and false gives firstTime=0.
        params.put("firstTime", lastIsEmpty ? 1 : 0);
        return HttpClient.get(api, params, callback);
    }

    public static Subscriber getRoomInfo(int rid, HttpCallback<Room> callback) {
        // %d puts the id into the path: rid 42 gives /common/room/info/42.
        String api = String.format("/common/room/info/%d", rid);
        RequestParams params = new RequestParams();
        return HttpClient.get(api, params, callback);
    }

    /**
     * 标记房间从隐藏房间进入
     *
     * @param rid 游戏房间id
     */
    public static Subscriber getHideRoom(int rid, HttpCallback<Room> callback) {
        RequestParams params = new RequestParams();
        // The transformer retries the request 3 times, the same as LoginApi.getYsToken.
        params.setTransformer(obj -> ((Observable) obj).retry(3L));
        params.put("id", rid);
        return HttpClient.post("/game/room/hideQuickStart", params, callback);
    }

    public static Subscriber leaveHiddenRoom(int rid, int pid, HttpCallback<EmptyResponse> callback) {
        RequestParams params = new RequestParams();
        params.put("id", rid);
        // pid goes out as gameId alongside the room id.
        params.put("gameId", pid);
        return HttpClient.post("/game/room/hideRoomLeave", params, callback);
    }

    /**
     * 获取房间推流地址
     */
    public static Subscriber getRoomStream(int rid, HttpCallback<Room> callback) {
        RequestParams params = new RequestParams();
        String url = String.format("/common/room/stream/%d", rid);
        return HttpClient.get(url, params, callback);
    }


    /**
     * 普通用户首页、房间切换房间
     */
    public static Subscriber getRoomTabs(HttpCallback<RoomTabs> callback) {
        RequestParams params = new RequestParams();
        String api = "/game/room/tab";
        return HttpClient.get(api, params, callback);
    }

    /**
     * 普通用户首页、房间切换房间
     */
    public static Subscriber getRecommendRoomsByTab(int tabId, HttpCallback<HomeListData<Room>> callback) {
        String api = "/common/room/recommend/%d";
        // tabId 3 gives /common/room/recommend/3, and no parameters are sent.
        String url = String.format(api, tabId);
        return HttpClient.get(url, callback);
    }
}
