package com.helper.app;

import android.content.Context;

import com.quararen.util.AppContext;

/**
 * Drops the app-wide references to a context that is going away.
 */
public final class ContextCleaner {

    private ContextCleaner() {
    }

    /** Clears {@link AppContext} when it holds this context's application. */
    public static void release(Context context) {
        if (context != null && AppContext.get() == context.getApplicationContext()) {
            AppContext.setContext(null);
        }
    }
}
