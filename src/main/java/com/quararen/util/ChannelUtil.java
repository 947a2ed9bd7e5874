package com.quararen.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The install channel, from the manifest's UMENG_CHANNEL meta-data.
 */
public final class ChannelUtil {
    private static final String PARTNER_CHANNEL = "haixin";

    private ChannelUtil() {
    }

    /** Null when the manifest names no channel. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Empty when the manifest names no channel. */
    public static String getChannel() {
        String channel = getChannel(AppContext.get());
        return channel == null ? "" : channel;
    }

    /** The partner channel ships its own download picture. */
    public static boolean isPartnerChannel() {
        return PARTNER_CHANNEL.equals(getChannel());
    }
}
