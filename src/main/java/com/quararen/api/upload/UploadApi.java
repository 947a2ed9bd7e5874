package com.quararen.api.upload;

import com.quararen.data.model.HttpListData;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.quararen.request.RequestParams;

import rx.Subscriber;

/**
 * Asks the server for upload tokens, one per file to store.
 */
public class UploadApi {
    public static Subscriber<?> getUploadTokens(int count, HttpCallback<HttpListData<UploadToken>> callback) {
        RequestParams params = new RequestParams();
        params.put("count", count);
        return HttpClient.get("user/upload/token", params, callback);
    }
}
