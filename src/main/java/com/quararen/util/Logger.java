/*
 * Every public method, and Tagged.log, funnels into println with an android.util.Log priority, a
 * tag (null for the tagless forms) and the message object. println fixes the tag and turns the
 * message into text. It then lets the LogManager config drop the line, prints it to logcat, and
 * finally passes it on for file writing. With no config yet, every line reaches logcat under
 * DEFAULT_TAG with no filtering and no file output.
 */
package com.quararen.util;

import android.util.Log;

import com.braberex.log.LogManager;

/**
 * The app's log facade. Every level takes a message, or a tag and a message; a line without a
 * tag goes under the configured tag. Lines pass through {@link LogManager}'s config once it is
 * set, and are then also written to its file when asked.
 */
public final class Logger {
    private static final String DEFAULT_TAG = "Logger";

    private Logger() {
    }

    public static void verbose(String tag, Object msg) {
        println(Log.VERBOSE, tag, msg);
    }

    public static void d(Object msg) {
        println(Log.DEBUG, null, msg);
    }

    public static void d(String tag, Object msg) {
        println(Log.DEBUG, tag, msg);
    }

    public static void debug(Object msg) {
        println(Log.DEBUG, null, msg);
    }

    public static void debug(String tag, Object msg) {
        println(Log.DEBUG, tag, msg);
    }

    public static void log(Object msg) {
        println(Log.DEBUG, null, msg);
    }

    public static void log(String tag, Object msg) {
        println(Log.DEBUG, tag, msg);
    }

    public static void print(Object msg) {
        println(Log.DEBUG, null, msg);
    }

    public static void print(String tag, Object msg) {
        println(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, Object msg) {
        println(Log.INFO, tag, msg);
    }

    public static void info(Object msg) {
        println(Log.INFO, null, msg);
    }

    public static void info(String tag, Object msg) {
        println(Log.INFO, tag, msg);
    }

    public static void w(String tag, Object msg) {
        println(Log.WARN, tag, msg);
    }

    public static void warn(Object msg) {
        println(Log.WARN, null, msg);
    }

    public static void warn(String tag, Object msg) {
        println(Log.WARN, tag, msg);
    }

    public static void e(String tag, Object msg) {
        println(Log.ERROR, tag, msg);
    }

    public static void error(Object msg) {
        println(Log.ERROR, null, msg);
    }

    public static void error(String tag, Object msg) {
        println(Log.ERROR, tag, msg);
    }

    /** A logger bound to one tag: {@code Logger.tag("x").log(msg)}. */
    public static Tagged tag(String tag) {
        return new Tagged(tag);
    }

    private static void println(int priority, String tag, Object msg) {
        // The config is read fresh on each line, so filters set later apply from then on.
        LogManager.Config config = LogManager.getConfig();
        if (tag == null) {
            // The tag is chosen in order: the caller's tag, then the config's tag, then
            // DEFAULT_TAG. An empty-string tag counts as given.
            tag = config != null && config.tag != null ? config.tag : DEFAULT_TAG;
        }
        // String.valueOf turns a null message into the text "null" instead of failing.
        String message = String.valueOf(msg);
        // The two filters have opposite senses: filterMessage must return true to keep the line,
        // and filterTag returning true drops it. For example, filterMessage true with filterTag
        // false prints the line; filterMessage false drops it whatever filterTag says.
        if (config != null && (!config.filterMessage(priority, tag, message) || config.filterTag(priority, tag))) {
            return;
        }
        Log.println(priority, tag, message);
        // File writing happens after the logcat print and only for lines that passed both filters.
        if (config != null && config.writeToFile) {
            LogManager.write(priority, tag, message);
        }
    }

    /**
     * Tagged has a debug-level method only; other levels still need the static forms.
     */
    public static final class Tagged {
        private final String tag;

        private Tagged(String tag) {
            this.tag = tag;
        }

        public void log(Object msg) {
            println(Log.DEBUG, tag, msg);
        }
    }
}
