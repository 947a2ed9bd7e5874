package com.quararen.util;

import android.net.Uri;
import android.text.TextUtils;

import com.cymevio.base.util.DigestUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Checks on downloaded files.
 */
public final class DownloadFileUtil {

    private DownloadFileUtil() {
    }

    /** True when the file's MD5 equals the given hex digest, in either case. */
    public static boolean checkMd5(File file, String md5) {
        if (file == null || !file.isFile() || TextUtils.isEmpty(md5)) {
            return false;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                digest.update(buffer, 0, n);
            }
            return md5.equalsIgnoreCase(DigestUtil.bytes2HexString(digest.digest()));
        } catch (IOException | NoSuchAlgorithmException e) {
            return false;
        }
    }

    /** The last path segment of the URL; null when it has none. */
    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String name = Uri.parse(url).getLastPathSegment();
        return TextUtils.isEmpty(name) ? null : name;
    }
}
