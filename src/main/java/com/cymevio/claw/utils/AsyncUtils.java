/*
 * Static threading helpers built on the shared main-looper Handler from MainThreadUtils and on
 * RxJava. They run or post work to the main thread, schedule or drop posted runnables, assert the
 * current thread, and run work once on the RxJava IO scheduler.
 */
package com.cymevio.claw.utils;

import android.os.Looper;

import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

public class AsyncUtils extends MainThreadUtils {
    public static void runOnMainThread(Runnable run) {
        // Off the main thread the runnable is queued on the main Handler; on the main thread it
        // runs inline before this method returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post2(run);
        } else {
            run.run();
        }
    }

    public static rx.Observable<Long> timer(long delayMillis) {
        return rx.Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
    }

    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("Assertion failed: must be in main thread.");
        }
    }

    public static void runInBackground(final Runnable runnable) {
        rx.Observable.just(1)
                .subscribeOn(Schedulers.io())
                .subscribe(value -> runnable.run(), Throwable::printStackTrace);
    }

    public static void postDelayed(Runnable run, long delayMillis) {
        postDelayed2(run, delayMillis);
    }

    public static void removeCallbacks(Runnable run) {
        removeCallbacks2(run);
    }

    /** Drops a posted runnable that has not run yet. */
    public static void cancel(Runnable run) {
        removeCallbacks2(run);
    }
}
