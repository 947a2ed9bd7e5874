package com.quararen.util;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Countdown text and calendar checks.
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    /** Seconds as "mm:ss"; minutes go past 59 rather than into hours. Negative counts as 0. */
    public static String formatSeconds(long seconds) {
        long s = Math.max(0, seconds);
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /** Seconds as "HH:mm:ss". Negative counts as 0. */
    public static String formatDuration(long seconds) {
        long s = Math.max(0, seconds);
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    public static String formatCountdown(long seconds) {
        return formatDuration(seconds);
    }

    /** Same year and day of year in the default time zone. */
    public static boolean isSameDay(Date first, Date second) {
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
