/*
 * A single shared instance counts activities between onActivityStarted and onActivityStopped.
 * Listeners are notified only when that count moves from 0 to 1 or from 1 to 0. addListener skips
 * duplicates, and isForeground reads the same counter.
 */
package com.quararen.base.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells listeners when the app comes to the foreground (its first activity starts) and goes to
 * the background (its last started activity stops). BaseApplication registers it for the
 * activity lifecycle.
 */
public final class ForegroundObserver implements Application.ActivityLifecycleCallbacks {
    private static final ForegroundObserver INSTANCE = new ForegroundObserver();

    private final List<Listener> listeners = new ArrayList<>();
    private int started;

    private ForegroundObserver() {
    }

    public static ForegroundObserver getInstance() {
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public boolean isForeground() {
        return started > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old value, so only the start that takes the count from 0
        // notifies.
        if (started++ == 0) {
            // Iterates over a copy, so a listener can add or remove listeners inside its callback
            // without a ConcurrentModificationException.
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The started > 0 check keeps the count from going negative on a stop with no start
        // counted here, for example when an activity started before this observer was registered.
        if (started > 0 && --started == 0) {
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }
}
