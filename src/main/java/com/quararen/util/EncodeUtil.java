package com.quararen.util;

import android.util.Base64;

/**
 * Text forms of binary data.
 */
public final class EncodeUtil {

    private EncodeUtil() {
    }

    /** Base64 without line breaks. */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
