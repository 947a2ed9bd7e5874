package com.oblatix.rtmppublisher;

import android.util.Log;

/**
 * Thin wrappers over android.util.Log that drop every message unless IS_LOG is true.
 */
public class LogUtil {

    /**
     * Off by default. It is a public static field, so setting it turns logging on for every caller
     * in the process at once.
     */
    public static boolean IS_LOG = false;

    /**
     * Send a verbose log message.
     *
     * @param tag     Used to identify the source of a log message.  It usually identifies
     *                the class or activity where the log call occurs.
     * @param message The message you would like to log.
     */
    public static void v(String tag, String message) {
        if (IS_LOG) {
            Log.v(tag, message);
        }
    }

    /**
     * Send a debug log message.
     *
     * @param tag     Used to identify the source of a log message.  It usually identifies
     *                the class or activity where the log call occurs.
     * @param message The message you would like to log.
     */
    public static void d(String tag, String message) {
        if (IS_LOG) {
            Log.d(tag, message);
        }
    }

    /**
     * Send an error log message.
     *
     * @param tag     Used to identify the source of a log message.  It usually identifies
     *                the class or activity where the log call occurs.
     * @param message The message you would like to log.
     */
    public static void e(String tag, String message) {
        if (IS_LOG) {
            Log.e(tag, message);
        }
    }

    /**
     * Send an info log message.
     *
     * @param tag     Used to identify the source of a log message.  It usually identifies
     *                the class or activity where the log call occurs.
     * @param message The message you would like to log.
     */
    public static void i(String tag, String message) {
        if (IS_LOG) {
            Log.i(tag, message);
        }
    }

    /**
     * Send an warning log message.
     *
     * @param tag     Used to identify the source of a log message.  It usually identifies
     *                the class or activity where the log call occurs.
     * @param message The message you would like to log.
     */
    public static void w(String tag, String message) {
        if (IS_LOG) {
            Log.w(tag, message);
        }
    }
}
