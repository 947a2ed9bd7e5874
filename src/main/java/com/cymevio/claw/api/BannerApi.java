package com.cymevio.claw.api;

import com.quararen.common.bean.HttpListData;
import com.quararen.request.RequestOptions;
import com.quararen.request.RequestParams;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.cymevio.claw.models.banner.Banner;
import com.cymevio.claw.models.banner.HeadLineListData;
import com.cymevio.claw.models.banner.HomeBlogEntity;

import rx.g_2;
import rx.n;

/**
 * Banner, headline and entrance feeds. The banner slots differ only in their last path segment.
 */
public class BannerApi {


    /**
     * Home banner list from the "app-banner" slot.
     */
    public static n getBanners(HttpCallback<HttpListData<Banner>> callback) {

        RequestParams requestParams = new RequestParams();
        requestParams.setOptions(new RequestOptions(100, 100, 100));
        requestParams.setTransformer(new g_2.c_2() {
            @Override
            public Object a(Object obj) {
                return ((g_2) obj).c(2L);
            }
        });

        return HttpClient.get("common/banner/info/1/app-banner", callback);
    }

    public static n getEntranceBlog(HttpCallback<HomeBlogEntity> callback) {
        String api = "/captain/room/entrance";
        return HttpClient.get(api, callback);
    }

    public static n getHeadLines(HttpCallback<HeadLineListData> callback) {
        // Headline tips come from the captain room path, not the banner path.
        return HttpClient.get("captain/room/tips_space", callback);
    }

    /**
     * 获取开屏页广告数据
     */
    public static n getSplashBanners(HttpCallback<HttpListData<Banner>> callback) {
        // Same path form as getBanners, with the "app-splash" slot.
        return HttpClient.get("common/banner/info/1/app-splash", callback);
    }

    /**
     * 获取首页弹出广告图
     */
    public static n getPopupBanners(HttpCallback<HttpListData<Banner>> callback) {
        // Same path form again, with the "app-popup" slot.
        return HttpClient.get("common/banner/info/1/app-popup", callback);
    }
}
