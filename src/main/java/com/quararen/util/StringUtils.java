package com.quararen.util;

import android.text.TextUtils;

import java.util.Collection;

/**
 * String helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** The items' text joined by the separator; empty for a null or empty collection. */
    public static String join(Collection<?> items, String separator) {
        return items == null ? "" : TextUtils.join(separator, items);
    }

    public static String emptyIfNull(String text) {
        return text == null ? "" : text;
    }
}
