package com.cymevio.claw.utils;

import android.app.Activity;

import com.gallania.base.BaseActivity;

/**
 * Closes the loading indicator of a screen built on the base activity.
 */
public class LoadingUtils {

    public static void dismiss(Activity activity) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideLoading();
        }
    }
}
