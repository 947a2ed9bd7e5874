/*
 * Maps zodiac signs to numeric codes and Chinese labels, and derives a sign label from a birth
 * date. valueOf(int) turns a stored code into an enum constant, falling back to None.
 * getConstellationLabel(String) splits a date string and hands month and day to the int overload,
 * which checks fixed day ranges per month. Both label overloads return plain label strings rather
 * than enum constants, and they return an empty string when the input can't be matched.
 */
package com.cymevio.base.constant;

import android.text.TextUtils;


/**
 * Desc:星座
 */

public enum Constellation {
    /**
     * None has an empty label and is what valueOf returns for any code it does not recognise.
     */
    None(0, ""),
    Aquarius(1, "水瓶座"),
    Pisces(2, "双鱼座"),
    Aries(3, "白羊座"),
    Taurus(4, "金牛座"),
    Gemini(5, "双子座"),
    Cancer(6, "巨蟹座"),
    Leo(7, "狮子座"),
    Virgo(8, "处女座"),
    Libra(9, "天秤座"),
    Scorpio(10, "天蝎座"),
    Sagittarius(11, "射手座"),
    Capricorn(12, "摩羯座");

    private Constellation(int value, String label) {
        this.value = value;
        this.label = label;
    }

    private int value;
    private String label;

    public String getLabel() {
        return label;
    }

    /**
     * Looks up by numeric code rather than by name: 1 gives Aquarius, while 0, 13 or -1 give None.
     * The switch repeats the codes itself instead of reading the value field.
     */
    public static Constellation valueOf(int value) {
        Constellation ret = None;
        switch (value) {
            case 1:
                ret = Aquarius;
                break;
            case 2:
                ret = Pisces;
                break;
            case 3:
                ret = Aries;
                break;
            case 4:
                ret = Taurus;
                break;
            case 5:
                ret = Gemini;
                break;
            case 6:
                ret = Cancer;
                break;
            case 7:
                ret = Leo;
                break;
            case 8:
                ret = Virgo;
                break;
            case 9:
                ret = Libra;
                break;
            case 10:
                ret = Scorpio;
                break;
            case 11:
                ret = Sagittarius;
                break;
            case 12:
                ret = Capricorn;
                break;
        }
        return ret;
    }

    /**
     * birthday in "yyyy-MM-dd" form
     */
    public static String getConstellationLabel(String birthday) {
        // Null or empty input returns "" before any parsing is attempted.
        if(TextUtils.isEmpty(birthday)) {
            return "";
        }
        try {
            // For "1990-03-25" the split gives ["1990","03","25"], parseInt turns "03" into 3 and
            // "25" into 25, and the int overload returns 白羊座. Input with fewer than three parts or
            // non-numeric parts throws inside the try and ends as "".
            String[] date = birthday.split("-");
            return getConstellationLabel(Integer.parseInt(date[1]), Integer.parseInt(date[2]));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Months outside 1-12 reach default and return "". A day outside a month's listed ranges, such
     * as 0 or 32, hits break and reaches the final return "". The day is not checked against the
     * month's real length, so February 30 returns 双鱼座.
     */
    public static String getConstellationLabel(int month, int day) {
        switch (month) {
            default:
                return "";
            // January is split between two signs because the year's last sign runs from late
            // December into January: days 1-19 give 摩羯座 and days 20-31 give 水瓶座.
            case 1:
                if (day >= 20 && day <= 31) return "水瓶座";
                if (day >= 1 && day <= 19) return "摩羯座";
                break;
            case 2:
                if (day >= 1 && day <= 18) return "水瓶座";
                if (day >= 19 && day <= 31) return "双鱼座";
                break;
            case 3:
                if (day >= 1 && day <= 20) return "双鱼座";
                if (day >= 21 && day <= 31) return "白羊座";
                break;
            case 4:
                if (day >= 1 && day <= 19) return "白羊座";
                if (day >= 20 && day <= 31) return "金牛座";
                break;
            case 5:
                if (day >= 1 && day <= 20) return "金牛座";
                if (day >= 21 && day <= 31) return "双子座";
                break;
            case 6:
                if (day >= 1 && day <= 21) return "双子座";
                if (day >= 22 && day <= 31) return "巨蟹座";
                break;
            case 7:
                if (day >= 1 && day <= 22) return "巨蟹座";
                if (day >= 23 && day <= 31) return "狮子座";
                break;
            case 8:
                if (day >= 1 && day <= 22) return "狮子座";
                if (day >= 23 && day <= 31) return "处女座";
                break;
            case 9:
                if (day >= 1 && day <= 22) return "处女座";
                if (day >= 23 && day <= 31) return "天秤座";
                break;
            case 10:
                if (day >= 1 && day <= 23) return "天秤座";
                if (day >= 24 && day <= 31) return "天蝎座";
                break;
            case 11:
                if (day >= 1 && day <= 21) return "天蝎座";
                if (day >= 22 && day <= 31) return "射手座";
                break;
            case 12:
                if (day >= 1 && day <= 21) return "射手座";
                // The check above runs first and already covers day 21, so December 21 returns
                // 射手座; only days 22-31 reach this line.
                if (day >= 21 && day <= 31) return "摩羯座";
                break;
        }
        return "";
    }
}
