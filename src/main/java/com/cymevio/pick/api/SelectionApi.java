/*
 * Wraps the selection and focus endpoints as static calls, each building a RequestParams, issuing
 * a GET or POST through HttpClient and returning the Subscriber that HttpClient gives back. The
 * three list calls page in different ways: getSelectionList sends PAGE_SIZE, getFocusSelectionList
 * sends a fixed size of 20, and getMySelectionList sends no size but adds the uid of the current
 * session user. The write calls (thumbUp, deleteSelection, unfocusSelection) use POST;
 * clickSelection uses GET.
 */
package com.cymevio.pick.api;

import com.quararen.data.model.HttpListData;
import com.quararen.request.RequestParams;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.cymevio.claw.data.EmptyResponse;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.pick.models.ProductBean;
import com.cymevio.pick.models.SelectionHeaderBean;

import rx.Subscriber;

public class SelectionApi {
    /**
     * Public and not final, so any change to it alters the size sent by every later
     * getSelectionList call; the other list calls do not read it.
     */
    public static int PAGE_SIZE = 10;

    public static Subscriber getSelectionList( int page, int scheduleId, String category, HttpCallback<HttpListData<ProductBean>> callback) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("category", category);
        params.put("scheduleId", scheduleId);
        params.put("size", PAGE_SIZE);
        // Sends the category string exactly as given, alongside the page number, scheduleId and
        // PAGE_SIZE.
        return HttpClient.get("selection/selection/list", params, callback);
    }


    public static Subscriber getSelectionHeader(HttpCallback<SelectionHeaderBean> callback) {
        return HttpClient.get("selection/selection/header", callback);
    }

    public static Subscriber getMySelectionList(int page, HttpCallback<HttpListData<ProductBean>> callback) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        // Reads the uid from UserSession when the call is made, so the list always belongs to
        // whoever is logged in at that moment.
        params.put("uid", UserSession.getUid());
        return HttpClient.get("/selection/selection/mySelectionList", params, callback);
    }

    /**
     * 点赞
     */
    public static Subscriber thumbUp( int fid, int type, int state, HttpCallback<Void> callback) {
        RequestParams params = new RequestParams();
        params.put("fid", fid);
        // Only fid and type go into the request; state is not placed in the params.
        params.put("type", type);
        return HttpClient.post("/user/focus/thumpup", params, callback);
    }

    /**
     * 删除精选
     */
    public static Subscriber deleteSelection(int selectionId, HttpCallback<Void> callback) {
        RequestParams params = new RequestParams();
        params.put("selectionId", selectionId);
        return HttpClient.post("/selection/selection/delete", params, callback);
    }

    public static Subscriber getFocusSelectionList(int page, HttpCallback<HttpListData<ProductBean>> callback) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        // A fixed page size of 20, independent of PAGE_SIZE, so paging arithmetic for this list
        // must use 20.
        params.put("size", 20);
        return HttpClient.get("/user/focus/selectionList", params, callback);
    }

    /**
     * 取消收藏
     */
    public static Subscriber unfocusSelection(int fid, HttpCallback<HttpListData<ProductBean>> callback) {
        RequestParams params = new RequestParams();
        params.put("fid", fid);
        // The type is always 1 here, while thumbUp posts whatever type its caller passes to the
        // same focus endpoint family.
        params.put("type", 1);
        return HttpClient.post("/user/focus/focusDelete", params, callback);
    }


    public static Subscriber clickSelection(int selectionId, HttpCallback<EmptyResponse> callback) {
        RequestParams params = new RequestParams();
        params.put("selectionId", selectionId);
        return HttpClient.get("/selection/selection/click", params, callback);
    }
}
