/*
 * Routes SDK log messages at five levels through an optional interceptor before Android's Log.
 * Each level has a variant that builds its own tag from the caller's stack frame and one that
 * takes an explicit tag. The interceptor is static and set through setLogInteceptor; when it
 * returns true the message stops there, otherwise it reaches Log only while SdkCore.debug is true.
 */
package com.prinonix.lib.sdk.util;

import android.util.Log;

import com.prinonix.lib.SdkCore;

/**
 * log工具
 */

public class LogUtil {

    private LogUtil() {
    }

    /**
     * Null means no interception, so every logging method then depends only on SdkCore.debug.
     */
    private static LogInteceptor logInteceptor = null;

    /**
     * Guards the Android Log calls against a null message; the interceptor still receives the raw,
     * possibly null, value.
     */
    private static String checkNullLog(final String log) {
        if (log == null) {
            return "";
        }
        return log;
    }

    public static void d(final String log) {
        // The tag is built once for the interceptor and again below if it declines, each time by
        // creating a stack trace.
        if (logInteceptor != null && logInteceptor.logD(tag(), log)) {
            return;
        }

        if (SdkCore.debug) {
            Log.d(tag(), checkNullLog(log));
        }
    }

    public static void d(String tag, String log) {
        if (logInteceptor != null && logInteceptor.logD(tag, log)) {
            return;
        }

        if (SdkCore.debug) {
            Log.d(tag, checkNullLog(log));
        }
    }

    public static void e(String log) {
        if (logInteceptor != null && logInteceptor.logE(tag(), log)) {
            return;
        }

        if (SdkCore.debug) {
            Log.e(tag(), checkNullLog(log));
        }
    }

    public static void e(String tag, String log) {
        if (logInteceptor != null && logInteceptor.logE(tag, log)) {
            return;
        }

        if (SdkCore.debug) {
            Log.e(tag, checkNullLog(log));
        }
    }

    public static void i(String log) {
        if (logInteceptor != null && logInteceptor.logI(tag(), log)) {
            return;
        }

        if (SdkCore.debug) {
            Log.i(tag(), checkNullLog(log));
        }
    }

    public static void i(String tag, String log) {
        if (logInteceptor != null && logInteceptor.logI(tag, log)) {
            return;
        }

        if (SdkCore.debug) {
            Log.i(tag, checkNullLog(log));
        }
    }

    public static void setLogInteceptor(LogInteceptor logInteceptor) {
        LogUtil.logInteceptor = logInteceptor;
    }

    private static String tag() {
        StackTraceElement element = new Exception().getStackTrace()[2];
        String className = element.getClassName();
        return "Core-LogUtil [" + className.substring(className.lastIndexOf(".") + 1) + " "
                + element.getMethodName() + ":" + element.getLineNumber() + "]";
    }

    public static void v(String log) {
        if (logInteceptor != null && logInteceptor.logV(tag(), log)) {
            return;
        }

        if (SdkCore.debug) {
            Log.v(tag(), checkNullLog(log));
        }
    }

    public static void v(String tag, String log) {
        if (logInteceptor != null && logInteceptor.logV(tag, log)) {
            return;
        }

        if (SdkCore.debug) {
            Log.v(tag, checkNullLog(log));
        }
    }

    public static void w(String log) {
        if (logInteceptor != null && logInteceptor.logW(tag(), log)) {
            return;
        }

        if (SdkCore.debug) {
            Log.w(tag(), checkNullLog(log));
        }
    }

    public static void w(String tag, String log) {
        if (logInteceptor != null && logInteceptor.logW(tag, log)) {
            return;
        }

        if (SdkCore.debug) {
            Log.w(tag, checkNullLog(log));
        }
    }

    /**
     * Each method returns true to consume the message and skip Android logging.
     */
    public interface LogInteceptor {
        boolean logV(String tag, String msg);
        boolean logD(String tag, String msg);
        boolean logI(String tag, String msg);
        boolean logW(String tag, String msg);
        boolean logE(String tag, String msg);
    }

}
