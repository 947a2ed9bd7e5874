package com.quararen.util;

import com.cymevio.base.util.DigestUtil;

/**
 * Local file names for downloaded resources.
 */
public final class FileNameUtil {

    private FileNameUtil() {
    }

    /** The MD5 of the URL, so that each URL maps to one file name. */
    public static String fromUrl(String url) {
        return DigestUtil.getMD5(url);
    }
}
