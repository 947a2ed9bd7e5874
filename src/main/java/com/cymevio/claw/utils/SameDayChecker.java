/*
 * Stores when markToday last ran in preferences and reports whether that moment falls on today's
 * date; until a mark is stored, timestamp 0 is compared instead.
 */
package com.cymevio.claw.utils;

import com.quararen.util.PreferenceUtil;
import com.quararen.util.TimeUtil;

import java.util.Calendar;
import java.util.Date;

public class SameDayChecker {
    private static final String SAME_DAY_KEY = ":type_same_day";

    public static boolean isSameDay(){
        long t = PreferenceUtil.getInstance().getLong(SAME_DAY_KEY,0L);
        return TimeUtil.isSameDay(new Date(t), Calendar.getInstance().getTime());
    }

    public static void markToday(){
        PreferenceUtil.getInstance().putLong(SAME_DAY_KEY,System.currentTimeMillis());
    }
}
