/*
 * Wraps two public user-list endpoints whose arguments are formatted into the URL path rather than
 * sent as fields.
 */
package com.cymevio.claw.api;

import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.quararen.data.model.HttpListData;
import com.quararen.request.RequestParams;
import com.cymevio.claw.models.user.User;

import rx.Subscription;

public class MemberApi {
    /**
     * 获得用户信息
     * @param callback
     * @return
     */
    public static Subscription getMemberInfo(int uid, int rid, HttpCallback<HttpListData<User>> callback){
        // %d formatting puts both ints into the path, so uid 12 and rid 3 give
        // v3/public/members/12/3; the RequestParams is empty.
        return HttpClient.get(String.format("v3/public/members/%d/%d", uid, rid), new RequestParams(), callback);
    }


    public static Subscription getOnlineList(int page, int row, HttpCallback<HttpListData<User>> callback){
        return HttpClient.get(String.format("/public/onlinelist/%d/%d", page, row), new RequestParams(), callback);

    }
}
