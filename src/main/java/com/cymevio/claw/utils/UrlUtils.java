package com.cymevio.claw.utils;

import android.text.TextUtils;

import com.cymevio.claw.models.banner.Banner;
import com.quararen.util.DownloadFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Image and file URLs from the server: a path without a scheme is resolved against the API
 * server ({@link ServerConfig#apiBaseUrl}); a full URL, or the path of a file on the phone (such
 * as a picked photo), is kept as it is. The server keeps one size of each image, so the small,
 * medium and big forms are the same URL. The "a:" mark of an uploaded portrait is dropped.
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    public static boolean isBlank(String url) {
        return url == null || url.trim().isEmpty();
    }

    /** Empty for a blank path. */
    public static String getFullUrl(String path) {
        if (isBlank(path)) {
            return "";
        }
        String url = path.trim();
        if (url.startsWith("a:")) {
            url = url.substring(2);
        }
        if (url.contains("://") || url.startsWith("//") || new File(url).isFile() || ServerConfig.apiBaseUrl == null) {
            return url.startsWith("//") ? "http:" + url : url;
        }
        String base = ServerConfig.apiBaseUrl;
        if (base.endsWith("/") && url.startsWith("/")) {
            return base + url.substring(1);
        }
        return base.endsWith("/") || url.startsWith("/") ? base + url : base + "/" + url;
    }

    public static String resolve(String path) {
        return getFullUrl(path);
    }

    public static String resolveImageUrl(String path) {
        return getFullUrl(path);
    }

    public static String resolveCoverUrl(String path) {
        return getFullUrl(path);
    }

    public static String toImageUrl(String path) {
        return getFullUrl(path);
    }

    public static String toSmallImageUrl(String path) {
        return getFullUrl(path);
    }

    public static String toMediumImageUrl(String path) {
        return getFullUrl(path);
    }

    public static String toBigImageUrl(String path) {
        return getFullUrl(path);
    }

    /** Each banner's picture, in order. */
    public static List<String> toImageUrls(List<Banner> banners) {
        List<String> urls = new ArrayList<>();
        for (Banner banner : banners) {
            urls.add(getFullUrl(banner.resource));
        }
        return urls;
    }

    /** True when the file's MD5 is the given one; an empty MD5 never matches. */
    public static boolean checkFileMd5(File file, String md5) {
        return !TextUtils.isEmpty(md5) && DownloadFileUtil.checkMd5(file, md5);
    }
}
