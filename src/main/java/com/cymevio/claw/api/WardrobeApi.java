/*
 * Reads one page of a user's wardrobe; uid and page are joined into the path, so uid 9 and page 1
 * give common/user/wardrobe/9/1.
 */
package com.cymevio.claw.api;

import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.cymevio.claw.models.display.DisplayListData;
import com.cymevio.claw.models.doll.WardrobeModel;

import rx.Subscriber;

public class WardrobeApi {

    /**
     * 获取保险箱列表
     */
    public static Subscriber getWardrobe(int uid, int page, HttpCallback<DisplayListData<WardrobeModel>> callback) {
        String api = "common/user/wardrobe/" + uid + "/" + page;
        return HttpClient.get(api, callback);
    }
}
