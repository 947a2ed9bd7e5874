package com.prinonix.lib.sdk.util;

import android.net.Uri;

import com.prinonix.lib.url.UrlResolver;

public class WwParseUtil {

    /**
     * Thin wrappers; the URL conversion rules live in UrlResolver.
     */
    public static String imageParse(String input) {
        return UrlResolver.toImageUrl(input);
    }
    public static Uri imageParseToUri(String input) {
        return UrlResolver.toImageUri(input);
    }
}
