package com.quararen.util.config;

import com.cymevio.claw.BuildConfig;

/**
 * Whether this is a debug build, which turns on SDK logs and the debug-only screens.
 */
public final class SdkConfig {
    public static final boolean debugEnabled = BuildConfig.DEBUG;
    public static final boolean debug = debugEnabled;
    public static final boolean isDebug = debugEnabled;
    public static final boolean DEBUG_MODE = debugEnabled;

    private SdkConfig() {
    }
}
