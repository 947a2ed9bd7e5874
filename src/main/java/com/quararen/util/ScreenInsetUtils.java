package com.quararen.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

/**
 * The space at the top of the screen that content drawn under the status bar must leave.
 */
public final class ScreenInsetUtils {

    private ScreenInsetUtils() {
    }

    /** True where the window can draw under a translucent status bar (KitKat and later). */
    public static boolean needsTopInset(Activity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static int getTopInset(Context context) {
        return ScreenUtils.getStatusBarHeight(context);
    }
}
