/*
 * Fragment-depot calls: listing the depot filtered by a flag, reading one doll's fragments,
 * sharing them, and reporting when a share has ended. The two reads are gets and the two share
 * calls are posts.
 */
package com.cymevio.claw.api;

import com.quararen.data.model.HttpListData;
import com.quararen.request.RequestParams;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.cymevio.claw.models.ShareInfo;
import com.cymevio.claw.models.doll.DollFragmentsBean;

import rx.Subscriber;

public class SplinterApi {

    /**
     * 碎片仓库
     *
     * @param flag     标记
     */
    public static Subscriber getDebrisDepot(int flag, HttpCallback<HttpListData<DollFragmentsBean>> callback) {
        String api = "/user/splinter/depot";
        RequestParams params = new RequestParams();
        // The flag goes as an int parameter; getDebrisInfo sends no flag.
        params.put("flag", flag);
        return HttpClient.get(api, params, callback);
    }

    /**
     * 直接获取娃娃碎片
     */
    public static Subscriber getDebrisInfo(int wawaId, HttpCallback<DollFragmentsBean> callback) {
        String api = "/user/splinter/info";
        RequestParams params = new RequestParams();
        // getDebrisInfo and shareDebris both identify the doll by wawaId.
        params.put("wawaId", wawaId);
        return HttpClient.get(api, params, callback);
    }

    /**
     * 分享碎片
     */
    public static Subscriber shareDebris(int wawaId, HttpCallback<ShareInfo> callback) {
        String api = "/user/splinter/share";
        RequestParams params = new RequestParams();
        params.put("wawaId", wawaId);
        return HttpClient.post(api, params, callback);
    }

    /**
     * 分享结束
     */
    public static Subscriber operateShare(String shareUrl, HttpCallback callback) {
        // The callback is a raw HttpCallback, so no result type is declared for this call.
        String api = "/user/splinter/shareoperation";
        RequestParams params = new RequestParams();
        // Only the shared URL is sent.
        params.put("shareUrl", shareUrl);
        return HttpClient.post(api, params, callback);
    }

}
