package com.quararen.util;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for code that has none at hand. BaseApplication sets it in
 * onCreate; everything read before that is null.
 */
public final class AppContext {
    private static Context context;

    private AppContext() {
    }

    /** Keeps the application context of the given one; null clears it. */
    public static void setContext(Context context) {
        AppContext.context = context == null ? null : context.getApplicationContext();
    }

    public static Context get() {
        return context;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getInstance() {
        return context;
    }

    public static Application getApplication() {
        return (Application) context;
    }
}
