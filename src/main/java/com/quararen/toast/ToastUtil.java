/*
 * Every overload ends in show(Context, CharSequence). That method drops a null context or empty
 * text and hands the text to ToastManager's current toaster as a short toast, with 0 for the
 * colours and the drawable, so the toaster's default look applies. The resource-id forms first
 * resolve the string through the context. The other named methods forward unchanged to the text or
 * resource form, except showDebug, which first checks the build flag. Swapping the toaster in
 * ToastManager changes how all of them appear.
 */
package com.quararen.toast;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.widget.Toast;

import com.quararen.util.AppContext;

/**
 * Short messages for the user, shown through {@link ToastManager}'s toaster. Empty text and a
 * resource id of 0 show nothing.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    /** Shows through the application context. */
    public static void show(CharSequence text) {
        // If AppContext has not been set yet, the context is null and nothing is shown.
        show(AppContext.get(), text);
    }

    public static void show(Context context, CharSequence text) {
        if (context != null && !TextUtils.isEmpty(text)) {
            // The toaster's return value is ignored, so a toaster that returns null works the same
            // here.
            ToastManager.getToaster().show(context, text, Toast.LENGTH_SHORT, 0, 0, 0);
        }
    }

    public static void show(Context context, int resId) {
        if (context != null && resId != 0) {
            // A resource that resolves to an empty string still shows nothing, because the text
            // overload checks for empty text.
            show(context, context.getString(resId));
        }
    }

    public static void showText(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showMessage(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }

    public static void showToastRes(Context context, int resId) {
        show(context, resId);
    }

    public static void showRes(Context context, int resId) {
        show(context, resId);
    }

    public static void showResource(Context context, int resId) {
        show(context, resId);
    }

    public static void showHint(Context context, int resId) {
        show(context, resId);
    }

    /**
     * The error forms look the same as plain messages; no colour or icon is passed.
     */
    public static void showError(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showErrorToast(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showErrorToast(Context context, int resId) {
        show(context, resId);
    }

    /** Shows only in a debuggable build. */
    public static void showDebug(Context context, CharSequence text) {
        // The FLAG_DEBUGGABLE bit is tested alone, so other flag bits do not matter. A release
        // build without that bit shows nothing.
        if (context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            show(context, text);
        }
    }
}
