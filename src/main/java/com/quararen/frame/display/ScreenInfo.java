package com.quararen.frame.display;

import android.content.res.Resources;

/**
 * The display size in pixels, read once when first used.
 */
public final class ScreenInfo {
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

    private ScreenInfo() {
    }
}
