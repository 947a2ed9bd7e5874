package com.quararen.permission;

import com.quararen.util.Logger;

/**
 * The answer to a permission request: every asked permission granted, or the first one denied
 * with the message the request gave for it.
 */
public abstract class PermissionCallback {

    public abstract void onGranted();

    /** Logs the denial; subclasses add what the screen does then. */
    public void onDenied(String permission, String message) {
        Logger.warn("PermissionCallback", "denied " + permission + ": " + message);
    }
}
