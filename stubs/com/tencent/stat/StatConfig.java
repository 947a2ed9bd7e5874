// Stand-in for Tencent MTA statistics (not served): keeps the settings the app makes; nothing is sent.
package com.tencent.stat;

import android.content.Context;
import android.provider.Settings;

public class StatConfig {
    private static StatReportStrategy strategy = StatReportStrategy.APP_LAUNCH;
    private static String customUserId;
    private static String installChannel;

    public static StatReportStrategy getStatSendStrategy() {
        return strategy;
    }

    public static void setStatSendStrategy(StatReportStrategy statReportStrategy) {
        strategy = statReportStrategy;
    }

    public static void setCustomUserId(Context context, String userId) {
        customUserId = userId;
    }

    public static void setInstallChannel(Context context, String channel) {
        installChannel = channel;
    }

    /** The device's id for statistics. */
    public static String getMid(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
