package com.prinonix.lib.sdk.util;

import android.net.Uri;

import com.cymevio.claw.utils.UrlUtils;

public class WwParseUtil {

    /**
     * Thin wrappers; the URL conversion rules live in UrlUtils.
     */
    public static String imageParse(String input) {
        return UrlUtils.toImageUrl(input);
    }
    public static Uri imageParseToUri(String input) {
        return Uri.parse(UrlUtils.toImageUrl(input));
    }
}
