/*
 * Reads banner-style content for several screens: the home banner list, a room-entrance entry,
 * headline tips, and the splash and popup banner lists. The three banner lists share one path
 * shape and differ only in the final segment. Only getBanners customises its request, with its own
 * timeout and a retry step.
 */
package com.cymevio.claw.api;

import com.quararen.data.model.HttpListData;
import com.quararen.request.TimeoutConfig;
import com.quararen.request.RequestParams;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.cymevio.claw.models.banner.Banner;
import com.cymevio.claw.models.banner.HeadLineListData;
import com.cymevio.claw.models.banner.HomeBlogEntity;

import rx.Observable;
import rx.Subscriber;

public class BannerApi {


    public static Subscriber getBanners(HttpCallback<HttpListData<Banner>> callback) {

        RequestParams requestParams = new RequestParams();
        // The timeout config belongs to this fresh RequestParams, so it affects this request only.
        requestParams.setTimeout(new TimeoutConfig(100, 100, 100));
        requestParams.setTransformer(new Observable.Transformer() {
            @Override
            public Object call(Object obj) {
                // RxJava retry(2L) resubscribes after an error at most twice, so the request runs
                // up to three times before the error passes on.
                return ((Observable) obj).retry(2L);
            }
        });

        return HttpClient.get("common/banner/info/1/app-banner", requestParams, callback);
    }

    public static Subscriber getEntranceBlog(HttpCallback<HomeBlogEntity> callback) {
        String api = "/captain/room/entrance";
        return HttpClient.get(api, callback);
    }

    public static Subscriber getHeadLines(HttpCallback<HeadLineListData> callback) {
        return HttpClient.get("captain/room/tips_space", callback);
    }

    /**
     * 获取开屏页广告数据
     */
    public static Subscriber getSplashBanners(HttpCallback<HttpListData<Banner>> callback) {
        return HttpClient.get("common/banner/info/1/app-splash", callback);
    }

    /**
     * 获取首页弹出广告图
     */
    public static Subscriber getPopupBanners(HttpCallback<HttpListData<Banner>> callback) {
        return HttpClient.get("common/banner/info/1/app-popup", callback);
    }
}
