package com.quararen.util;

import android.os.SystemClock;
import android.view.View;

import io.reactivex.functions.Consumer;

/**
 * Drops repeated taps: a tap is allowed when no allowed tap came within the interval before it
 * (500 ms unless given), across the whole app.
 */
public final class ClickGuard {
    private static final long DEFAULT_INTERVAL = 500L;
    private static long lastClickTime = -DEFAULT_INTERVAL;

    private ClickGuard() {
    }

    /** True and counted when the tap is allowed. */
    public static synchronized boolean isValidClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < interval) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static boolean isValidClick() {
        return isValidClick(DEFAULT_INTERVAL);
    }

    public static boolean isClickAllowed(long interval) {
        return isValidClick(interval);
    }

    public static boolean isClickAllowed() {
        return isValidClick();
    }

    public static boolean canClick() {
        return isValidClick();
    }

    public static boolean isAllowed() {
        return isValidClick();
    }

    public static boolean isFastClick() {
        return isValidClick();
    }

    /** Allowed taps on the view reach the listener. */
    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(v -> {
            if (isValidClick()) {
                listener.onClick(v);
            }
        });
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    /** Allowed taps on the view reach the consumer with the view; what it throws is rethrown. */
    public static void bind(View view, Consumer<Object> consumer) {
        setOnClick(view, v -> {
            try {
                consumer.accept(v);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    public static void bindClick(View view, Consumer<Object> consumer) {
        bind(view, consumer);
    }

    public static void onClick(View view, Consumer<Object> consumer) {
        bind(view, consumer);
    }

    public static void setClickListener(View view, Consumer<Object> consumer) {
        bind(view, consumer);
    }
}
