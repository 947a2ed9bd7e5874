package com.braberex.log;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Holds the log configuration that {@link com.quararen.util.Logger} applies to every line.
 */
public final class LogManager {
    private static Config config;

    private LogManager() {
    }

    public static void init(Config config) {
        LogManager.config = config;
    }

    /** Null until {@link #init(Config)} runs; Logger then logs every line under its own tag. */
    public static Config getConfig() {
        return config;
    }

    /** Appends one line to the day's file in {@link Config#logDir}; a write failure loses the line. */
    public static synchronized void write(int priority, String tag, String message) {
        if (config == null || config.logDir == null) {
            return;
        }
        File dir = new File(config.logDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
        try (FileWriter writer = new FileWriter(new File(dir, day + ".log"), true)) {
            writer.write(time + " " + priority + "/" + tag + ": " + message + "\n");
        } catch (IOException e) {
            Log.w("LogManager", "write failed: " + e.getMessage());
        }
    }

    /**
     * What Logger logs and where. A line is logged when {@link #filterMessage} accepts it and
     * {@link #filterTag} does not filter its tag out.
     */
    public abstract static class Config {
        /** Tag for lines logged without one. */
        public String tag;
        /** Also append the logged lines to a file in {@link #logDir}. */
        public boolean writeToFile;
        public String logDir;

        /** True lets the message through. */
        public abstract boolean filterMessage(int priority, String tag, String message);

        /** True filters every message under this tag out. */
        public abstract boolean filterTag(int priority, String tag);
    }
}
