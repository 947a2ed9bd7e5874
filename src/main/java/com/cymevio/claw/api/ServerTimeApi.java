/*
 * Fetches the server time as a raw string through HttpClient.getString, with no parameters, and
 * passes it to the caller's callback.
 */
package com.cymevio.claw.api;

import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;

import rx.Subscription;

public class ServerTimeApi {
    /**
     * 获取服务器时间
     * @param callback
     * @return
     */
    public static Subscription getServerTime(HttpCallback<String> callback){
        return HttpClient.getString("/servertime", callback);
    }
}
