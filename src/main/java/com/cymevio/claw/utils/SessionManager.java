/*
 * Tracks from activity lifecycle callbacks whether a main screen is open and whether any screen
 * was restored from saved state. It counts only the screens created after the app registers it.
 */
package com.cymevio.claw.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.cymevio.claw.ui.main.MainActivity;

/**
 * Whether the app's session is up: ready while a main screen is open, restored once any screen
 * came back from saved state. The app registers {@link #getLifecycleCallbacks()} at start.
 */
public final class SessionManager implements Application.ActivityLifecycleCallbacks {
    private static final SessionManager INSTANCE = new SessionManager();

    /**
     * The number of MainActivity instances created and not yet destroyed; two open main screens
     * give 2, and isReady holds until both are destroyed.
     */
    private int openMainScreens;
    private boolean restored;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public static Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
        return INSTANCE;
    }

    public boolean isReady() {
        return openMainScreens > 0;
    }

    public boolean isRestored() {
        return restored;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof MainActivity) {
            openMainScreens++;
        }
        // Once set, this flag stays true for the rest of the process, since nothing clears it.
        if (savedInstanceState != null) {
            restored = true;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The guard keeps the count from going below zero when a main screen created before
        // registration is destroyed.
        if (activity instanceof MainActivity && openMainScreens > 0) {
            openMainScreens--;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
