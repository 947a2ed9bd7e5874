package com.quararen.util;

import android.app.Activity;

/**
 * Activity state checks.
 */
public final class ActivityUtil {

    private ActivityUtil() {
    }

    /** True for a missing, finishing or destroyed activity. */
    public static boolean isFinishing(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
