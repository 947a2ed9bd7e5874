package com.cymevio.claw.utils;

import android.app.Activity;
import android.app.AlertDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * A plain message alert as an observable.
 */
public class AlertUtils {

    /**
     * On subscription shows the message with an OK button, on the main thread whatever scheduler
     * the caller subscribes on; emits true and completes once the alert is closed.
     */
    public static Observable<Boolean> alert(Activity activity, String message) {
        return Observable.<Boolean>create(emitter -> new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> {
                    emitter.onNext(true);
                    emitter.onComplete();
                })
                .show())
                .subscribeOn(AndroidSchedulers.mainThread());
    }
}
