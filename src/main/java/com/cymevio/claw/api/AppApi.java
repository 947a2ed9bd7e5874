/*
 * Two read-only calls for app-wide data, the messages shown at startup and the sharing
 * information, each a get that hands its callback to HttpClient.
 */
package com.cymevio.claw.api;

import com.quararen.request.RequestParams;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.cymevio.claw.models.config.AppData;
import com.cymevio.claw.models.config.ShareInfo;

import rx.Subscriber;

/**
 * app相关 获取 启动时公告 分享信息
 */
public final class AppApi {

    /**
     * The private constructor stops the class from being instantiated, since it only holds static
     * calls.
     */
    private AppApi() {

    }

    /**
     * 启动时除了欢迎界面外的信息 启动前的公告
     *
     * @param callback 回调
     * @return Subscriber
     */
    public static Subscriber getAppMessages(HttpCallback<AppData> callback) {
        return HttpClient.get("/common/app/msg", new RequestParams(), callback);
    }

    /**
     * 获取分享信息
     */
    public static Subscriber getShareInfo(HttpCallback<ShareInfo> callback) {
        return HttpClient.get("/common/share/info/share", callback);
    }
}
