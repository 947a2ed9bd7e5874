package com.cymevio.claw.utils;

import android.text.TextUtils;

/**
 * Turns the image paths the server sends into full URLs: a path that is not a URL is taken from
 * the API server; the "a:" mark of an uploaded avatar is dropped.
 */
public class UrlUtils {

    public static String resolveImageUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (path.startsWith("a:")) {
            path = path.substring(2);
        }
        if (path.contains("://")) {
            return path;
        }
        String base = ServerConfig.apiBaseUrl;
        return (base.endsWith("/") ? base : base + "/") + (path.startsWith("/") ? path.substring(1) : path);
    }

    /** The server keeps one size of each image. */
    public static String toMediumImageUrl(String path) {
        return resolveImageUrl(path);
    }

    /** The server keeps one size of each image. */
    public static String toBigImageUrl(String path) {
        return resolveImageUrl(path);
    }
}
