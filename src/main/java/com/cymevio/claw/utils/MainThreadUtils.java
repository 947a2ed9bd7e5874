/*
 * Holds one lazily created Handler on the main looper, shared by the post, delayed-post and remove
 * helpers. SafeRunnable records exceptions from its work instead of throwing them.
 */
package com.cymevio.claw.utils;

import android.os.Handler;
import android.os.Looper;

public class MainThreadUtils {
    private static Handler mainHandler;

    public static Handler getHandler() {
        // Creation is double-checked, so the lock is taken only while the handler is still null.
        if (mainHandler == null) {
            synchronized (MainThreadUtils.class) {
                if (mainHandler == null)
                    mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        return mainHandler;
    }

    public static void post2(Runnable r) {
        getHandler().post(r);
    }

    public static void postDelayed2(Runnable r, long delay) {
        getHandler().postDelayed(r, delay);
    }

    public static void removeCallbacks2(Runnable r) {
        getHandler().removeCallbacks(r);
    }

    public static abstract class SafeRunnable implements Runnable {
        private Exception error;

        @Override
        public void run() {
            try {
                execute();
            } catch (Exception e) {
                this.error = e;
            }
        }

        public Exception getError() {
            return error;
        }

        public abstract void execute();
    }
}
