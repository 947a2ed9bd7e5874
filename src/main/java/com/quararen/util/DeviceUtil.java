package com.quararen.util;

import android.content.Context;
import android.provider.Settings;

/**
 * This device's identity.
 */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    /** The Android id; empty when the system has none. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
