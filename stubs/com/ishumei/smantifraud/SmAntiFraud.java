// Stand-in for the Shumei anti-fraud SDK (not served): hands the registered callback this device's
// Android id as its device id; nothing is sent.
package com.ishumei.smantifraud;

import android.content.Context;
import android.provider.Settings;

public class SmAntiFraud {
    private static DeviceIdCallback callback;

    public static void registerServerIdCallback(DeviceIdCallback deviceIdCallback) {
        callback = deviceIdCallback;
    }

    public static void create(Context context, SmOption option) {
        if (callback != null) {
            callback.onResult(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID), 0);
        }
    }

    public static class SmOption {
        private String organization;
        private String channel;

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }
    }

    public interface DeviceIdCallback {
        void onResult(String deviceId, int errCode);
    }
}
