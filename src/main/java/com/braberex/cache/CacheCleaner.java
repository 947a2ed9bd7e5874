/*
 * Hands each entry directly inside the app's cache directory to FileUtil.delete, leaving the
 * directory itself in place.
 */
package com.braberex.cache;

import com.quararen.util.AppContext;
import com.quararen.util.FileUtil;

import java.io.File;

/**
 * Empties the app's private cache directory.
 */
public final class CacheCleaner {

    private CacheCleaner() {
    }

    public static void clear() {
        File[] files = AppContext.get().getCacheDir().listFiles();
        // listFiles gives null when the directory is missing or unreadable; then nothing is
        // deleted.
        if (files != null) {
            for (File file : files) {
                FileUtil.delete(file);
            }
        }
    }
}
