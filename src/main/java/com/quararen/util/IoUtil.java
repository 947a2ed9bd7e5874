package com.quararen.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream reading.
 */
public final class IoUtil {

    private IoUtil() {
    }

    /** Reads the stream to its end as UTF-8 and closes it; a read error gives null. */
    public static String readString(InputStream in) {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            Logger.warn("IoUtil", "read failed: " + e.getMessage());
            return null;
        }
    }
}
