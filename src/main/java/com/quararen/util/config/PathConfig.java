package com.quararen.util.config;

import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps files on external storage. Directory paths that end in a separator are
 * used as name prefixes.
 */
public final class PathConfig {
    private static final String ROOT = Environment.getExternalStorageDirectory() + File.separator + "clawgame" + File.separator;

    /** Saved pictures, in the shared Pictures folder so that galleries show them. */
    public static final String PICTURE_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator;
    public static final String SAVE_DIR = PICTURE_DIR;
    /** Files the app may delete at any time; the settings screen clears it. */
    public static final String cacheDir = ROOT + "cache" + File.separator;
    public static final String CACHE_DIR = cacheDir;
    /** Glide's disk cache. */
    public static final String IMAGE_CACHE = cacheDir + "image";
    /** Photos taken or cropped for the avatar. */
    public static final String imageDir = ROOT + "image";

    private PathConfig() {
    }
}
