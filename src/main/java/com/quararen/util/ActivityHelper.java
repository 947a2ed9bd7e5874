package com.quararen.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window set-up for screens before their layout is set.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /** Makes the window full screen, as an entry screen shows without the status bar. */
    public static void prepare(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
