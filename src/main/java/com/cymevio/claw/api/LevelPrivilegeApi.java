/*
 * Fetches the level privilege list with a parameterless GET and hands the HttpListData of
 * LevelPrivilege to the callback.
 */
package com.cymevio.claw.api;

import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.quararen.data.model.HttpListData;
import com.cymevio.claw.models.level.LevelPrivilege;

import rx.Subscription;

public class LevelPrivilegeApi {

    /**
     * 获取等级特权
     * @param callback
     * @return
     */
    public static Subscription getLevelPrivilege(HttpCallback<HttpListData<LevelPrivilege>> callback) {
        return HttpClient.get("user/privilege/level", callback);
    }
}
