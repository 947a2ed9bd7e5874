package com.quararen.api.upload;

import com.quararen.base.error.CodeException;
import com.quararen.net.http.HttpClientProvider;
import com.quararen.network.core.NetworkClient;

import java.io.File;

import io.reactivex.Observable;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stores a file on the server's file store under the key of an upload token.
 */
public class Uploader {
    /**
     * @return on subscription, the key the file is stored under, which serves as its image path
     */
    public static Observable<String> upload(String token, String key, File file) {
        return Observable.fromCallable(() -> {
            HttpUrl url = HttpUrl.get(NetworkClient.url("upload")).newBuilder()
                    .addQueryParameter("token", token).addQueryParameter("key", key).build();
            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            try (Response response = HttpClientProvider.getClient()
                    .newCall(new Request.Builder().url(url).post(body).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new CodeException(response.code(), response.message());
                }
                return key;
            }
        });
    }
}
