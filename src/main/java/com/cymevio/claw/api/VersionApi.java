/*
 * Reads update information in one get to a fixed path whose last two segments are written into the
 * string, so no parameters are sent.
 */
package com.cymevio.claw.api;

import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.cymevio.claw.models.update.UpdateInfo;

import rx.Subscriber;

public class VersionApi {

    public static Subscriber getUpdateInfo(HttpCallback<UpdateInfo> callback) {
        return HttpClient.get("common/version/info/1/18071917", callback);
    }
}
