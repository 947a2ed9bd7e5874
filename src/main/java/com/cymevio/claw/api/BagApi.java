/*
 * Calls for the user's bag of props: listing it, counting one prop by slug, reading one prop's
 * details and using some quantity of a prop. The list is a get without parameters, while the other
 * three post their arguments, with the prop id sent under the key pid.
 */
package com.cymevio.claw.api;

import com.quararen.data.model.HttpListData;
import com.quararen.request.RequestParams;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.cymevio.claw.models.BagUseModel;
import com.cymevio.claw.models.PackDetailModel;
import com.cymevio.claw.models.PackModel;
import com.cymevio.claw.models.PropNumModel;

import rx.Subscriber;

public class BagApi {

    public static final String PROP_STAMP = "stamp";

    public static Subscriber getBagList(HttpCallback<HttpListData<PackModel>> callback) {
        return HttpClient.get("/user/bag/list", callback);
    }

    /**
     * 获取道具数目
     *
     * @return Subscriber
     */
    public static Subscriber getPropNum(String slug, HttpCallback<PropNumModel> callback) {
        RequestParams params = new RequestParams();
        params.put("slug", slug);
        String api = "user/bag/propNum";
        return HttpClient.post(api, params, callback);
    }

    /**
     * The id is sent as pid, the same key usePropItem uses.
     */
    public static Subscriber getPropDetail(int id, HttpCallback<PackDetailModel> callback) {
        RequestParams params = new RequestParams();
        params.put("pid", id);
        String api = "/user/bag/propInfo";
        return HttpClient.post(api, params, callback);
    }

    public static Subscriber usePropItem(int id, int num, HttpCallback<BagUseModel> callback) {
        RequestParams params = new RequestParams();
        // num is the quantity, sent alongside pid; for example id 5 and num 2 give pid=5 and
        // num=2.
        params.put("pid", id);
        params.put("num", num);
        String api = "/user/bag/propUse";
        return HttpClient.post(api, params, callback);
    }
}
