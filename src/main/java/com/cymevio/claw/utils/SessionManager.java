package com.cymevio.claw.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.cymevio.claw.ui.main.MainActivity;

/**
 * Tracks whether this process holds a running app session: ready while the main screen lives,
 * restored once the system recreated an activity from saved state.
 */
public class SessionManager implements Application.ActivityLifecycleCallbacks {

    private static final SessionManager INSTANCE = new SessionManager();

    private boolean ready;
    private boolean restored;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /** The callbacks the application registers at start-up. */
    public static Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
        return INSTANCE;
    }

    /** True while the main screen exists. */
    public boolean isReady() {
        return ready;
    }

    /** True once an activity was recreated from saved state in this process. */
    public boolean isRestored() {
        return restored;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restored = true;
        }
        if (activity instanceof MainActivity) {
            ready = true;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof MainActivity) {
            ready = false;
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
