package com.quararen.network.core;

import android.content.Context;

import com.quararen.http.ErrorCodeHandler;

import java.util.Map;

import okhttp3.Request;

/**
 * The HTTP layer's settings: the server's base URL, the config that gives the headers, and the
 * handler of server error codes.
 */
public class NetworkClient {
    private static String baseUrl;
    private static boolean debug;
    private static NetworkConfig config;
    private static ErrorCodeHandler errorCodeHandler;

    public static void init(Context context, String apiBaseUrl, boolean debugMode) {
        baseUrl = apiBaseUrl.endsWith("/") ? apiBaseUrl : apiBaseUrl + "/";
        debug = debugMode;
    }

    public static void setConfig(NetworkConfig networkConfig) {
        config = networkConfig;
    }

    public static void setErrorCodeHandler(ErrorCodeHandler handler) {
        errorCodeHandler = handler;
    }

    /**
     * The full URL of a path, which may start with '/' or not.
     */
    public static String url(String path) {
        return baseUrl + (path.startsWith("/") ? path.substring(1) : path);
    }

    public static boolean isDebug() {
        return debug;
    }

    public static ErrorCodeHandler getErrorCodeHandler() {
        return errorCodeHandler;
    }

    /**
     * Adds the config's headers; values that are null are left out.
     */
    public static void addHeaders(Request.Builder builder) {
        if (config == null) {
            return;
        }
        header(builder, "appId", config.getAppId());
        header(builder, "uid", config.getUid());
        header(builder, "token", config.getToken());
        header(builder, "sid", config.getSid());
        header(builder, "channel", config.getChannel());
        header(builder, "clientType", config.getClientType());
        Map<String, Object> params = config.getHeaderParams();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                header(builder, entry.getKey(), entry.getValue());
            }
        }
    }

    private static void header(Request.Builder builder, String name, Object value) {
        if (value != null) {
            builder.header(name, String.valueOf(value));
        }
    }
}
