package com.quararen.toast;

/**
 * Holds the toaster that every {@link ToastUtil} call goes through.
 */
public final class ToastManager {
    private static BaseToaster toaster = new BaseToaster();

    private ToastManager() {
    }

    /** Null restores the plain toaster. */
    public static void setToaster(BaseToaster toaster) {
        ToastManager.toaster = toaster == null ? new BaseToaster() : toaster;
    }

    public static BaseToaster getToaster() {
        return toaster;
    }
}
