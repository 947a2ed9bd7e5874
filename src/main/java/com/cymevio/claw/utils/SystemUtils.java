package com.cymevio.claw.utils;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;

import com.quararen.util.AppContext;
import com.quararen.util.Logger;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cymevio.base.util.DigestUtil;

import java.io.File;

/**
 * @describe 一些系统级别的方法
 */

public final class SystemUtils {

    private static final String logTag = SystemUtils.class.getSimpleName();

    /**
     * Returned by both sign methods when the digest is null, so callers always get a non-null
     * lowercase string.
     */
    private static final String fallbackSign = "d20015821573362f92fdce3cdfb9a232".toLowerCase();

    private SystemUtils() {
        //hide constructor
    }

    /**
     * @return Get the Android system identity
     */
    public static String getAndroidId() {
        return Settings.Secure.getString(AppContext.get().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The app's download folder: external when there is one, else internal. */
    public static String getDownloadDir() {
        File dir = AppContext.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return (dir != null ? dir : AppContext.get().getFilesDir()).getPath();
    }

    /**
     * @return the file cache directory, maybe null
     */
    public static String getCacheDirPath() {
        Context context = AppContext.get();
        String cacheDir = null;

        // External storage is used when it is mounted or built in (not removable); otherwise the
        // internal cache is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            try {
                File cacheFile = context.getExternalCacheDir();
                if (cacheFile != null) {
                    cacheDir = cacheFile.getPath();
                }
            } catch (Throwable throwable) {
                // On failure the error is logged and the cache dir stays null, so the internal
                // cache below is tried.
                Logger.error(logTag, throwable.getMessage());
            }
        }

        // Null here only if both external and internal lookups gave nothing.
        if (cacheDir == null) {
            try {
                File cacheFile = context.getCacheDir();
                if (cacheFile != null) {
                    cacheDir = cacheFile.getPath();
                }
            } catch (Throwable throwable) {
                Logger.error(logTag, throwable.getMessage());
            }
        }

        return cacheDir;
    }

    /**
     * @param context the Context
     * @return the sdcard path
     */
    public static String getStoragePath(Context context) {
        String sdPath = null;

        // Same test as getCacheDirPath, but nothing is tried after an external failure, so this
        // can return null.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            try {
                File sdDir = Environment.getExternalStorageDirectory();
                if (sdDir != null) {
                    sdPath = sdDir.getPath();
                }
            } catch (Exception ignored) {
            }
        } else {
            // Reached only when external storage is removable and not mounted.
            sdPath = context.getFilesDir().getPath();
        }
        return sdPath;
    }

    /**
     * @param context the Context
     * @param appId   WeChat appId
     * @return whether WeChat is installed
     */
    public static boolean isWeChatInstalled(@NonNull Context context, @NonNull String appId) {

        // A new API object is created on every call.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, appId);

        return iwxapi.isWXAppInstalled();
    }

    /**
     * @return whether there is a Wifi network
     */
    public static boolean isWifiConnected() {
        // Null when there is no active network or no ConnectivityManager, which counts as not
        // connected.
        NetworkInfo netInfo = getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected()
                && ConnectivityManager.TYPE_WIFI == netInfo.getType();
    }

    /**
     * @return whether there is a GPRS network
     */
    public static boolean isMobileConnected() {
        NetworkInfo netInfo = getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected()
                && netInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * @return whether there is a network (WiFi or GPRS network is counted)
     */
    public static boolean isNetworkConnected() {
        NetworkInfo netInfo = getActiveNetworkInfo();

        return netInfo != null && netInfo.isConnected();
    }

    /**
     * @return whether there is a network status (WiFi or GPRS network is counted)
     */
    public static boolean isNetworkDisconnected() {
        // Null network info counts as disconnected.
        return !SystemUtils.isNetworkConnected();
    }

    /**
     * dp to px
     *
     * @param resources the Resources
     * @param dp        the  value in dp
     * @return the px value after unit conversion
     */
    public static int dpToPx(Resources resources, float dp) {
        // Adding 0.5 before the cast rounds to the nearest int for positive values, e.g. density
        // 2.75, 10 dp gives 27.5 + 0.5 = 28 px. For negative dp the cast truncates toward zero,
        // e.g. -27.5 + 0.5 gives -27.
        return (int) (resources.getDisplayMetrics().density * dp + 0.5F);
    }

    /**
     * dp to px
     *
     * @param dp dp value
     * @return the px value after unit conversion
     */
    public static int dpToPx(float dp) {
        // Uses the system display metrics, so it ignores any density override in an app or
        // activity context.
        return (int) (Resources.getSystem().getDisplayMetrics().density * dp + 0.5F);
    }

    /**
     * Get screen density
     *
     * @return screen density
     */
    public static float getScreenDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * @param n a signed integer in big-endian order
     * @return the signed integer after the byte order reverses
     */
    public static int reverseByteOrder(final int n) {
        // Each byte is masked after the shift so sign extension from >> cannot leak into other
        // bytes, e.g. 0x12345678 becomes 0x78563412.
        return ((n >> 0 & 0xff) << 24) | ((n >> 8 & 0xff) << 16) | ((n >> 16 & 0xff) << 8) | ((n >> 24 & 0xff) << 0);
    }

    /**
     * @return the signature
     */
    public static String getDeviceSign() {
        // MD5 of the Android ID plus a fixed suffix. A null ID is concatenated as the text "null".
        String sign = DigestUtil.getMD5(getAndroidId() + "SIGN_SALT_PLACEHOLDER");
        if (sign == null) {
            return fallbackSign;
        }
        return sign.toLowerCase();
    }

    public static String getMd5Sign(String str) {
        // Same scheme for any input. A null str also hashes the text "null".
        String sign = DigestUtil.getMD5(str + "SIGN_SALT_PLACEHOLDER");
        if (sign == null) {
            return fallbackSign;
        }
        return sign.toLowerCase();
    }

    /**
     * @return Get the network information
     */
    private static NetworkInfo getActiveNetworkInfo() {
        Context context = AppContext.get();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        return connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
    }


    /**
     * @return Vibrator
     */
    public static Vibrator getVibrator() {
        Context context = AppContext.get();
        return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static int getDensityBasedMargin(Context context) {
        // At or below 240 dpi the smaller value is returned. Results are raw numbers and are not
        // converted to px here.
        if (context.getResources().getDisplayMetrics().densityDpi <= DisplayMetrics.DENSITY_HIGH) {
            return 10;
        } else {
            return 15;
        }
    }

    public static int getDensityBasedPadding(Context context) {
        if (context.getResources().getDisplayMetrics().densityDpi <= DisplayMetrics.DENSITY_HIGH) {
            return 15;
        } else {
            return 25;
        }
    }

    public static int getDensityBasedGap(Context context) {
        if (context.getResources().getDisplayMetrics().densityDpi <= DisplayMetrics.DENSITY_HIGH) {
            return 8;
        } else {
            return 9;
        }
    }

    /** Dark status bar icons can be asked for from Marshmallow on. */
    public static boolean supportsLightStatusBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** The status bar colour can be set from Lollipop on. */
    public static boolean supportsStatusBarColor() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
