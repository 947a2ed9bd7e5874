package com.quararen.util.app;

import android.app.Application;
import android.view.View;

import com.quararen.util.AppContext;
import com.quararen.util.KeyboardUtil;

/**
 * App-wide start-up and small app helpers.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** Makes the application reachable through {@link AppContext}. */
    public static void init(Application application) {
        AppContext.setContext(application);
    }

    public static void showSoftInput(View view) {
        KeyboardUtil.showSoftInput(view);
    }
}
