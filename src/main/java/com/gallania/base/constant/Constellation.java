/*
 * Maps constellation codes 1 to 12 to enum constants carrying Chinese labels, and derives a label
 * from a month and day or from a "yyyy-mm-dd" string. The string form splits on hyphens and hands
 * month and day to the numeric form, which checks each month's two day ranges. Input outside those
 * ranges yields an empty string rather than an exception.
 */
package com.gallania.base.constant;

import android.text.TextUtils;


public enum Constellation {
    /**
     * None has code 0 and an empty label; valueOf returns it for any code outside 1 to 12.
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

    private int value;
    private String label;

    Constellation(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Lookup by integer code, an overload beside the String valueOf every enum has; e.g. 7 returns
     * Leo, while 0, 13 or -1 return None.
     */
    public static Constellation valueOf(int value) {
        switch (value) {
            case 1:
                return Aquarius;
            case 2:
                return Pisces;
            case 3:
                return Aries;
            case 4:
                return Taurus;
            case 5:
                return Gemini;
            case 6:
                return Cancer;
            case 7:
                return Leo;
            case 8:
                return Virgo;
            case 9:
                return Libra;
            case 10:
                return Scorpio;
            case 11:
                return Sagittarius;
            case 12:
                return Capricorn;
            default:
                return None;
        }
    }

    /**
     * @param date 格式 yyyy-mm-dd
     */
    public static String getConstellationLabel(String date) {
        // Stays empty when the date is null, empty or cannot be parsed, so callers get "" rather
        // than an exception.
        String constellation = "";
        if (!TextUtils.isEmpty(date)) {
            try {
                // Only parts 1 and 2 are read, so the year is ignored; "1995-08-23" gives month 8,
                // day 23 and so Virgo's label, while fewer than three parts throws
                // ArrayIndexOutOfBoundsException, caught below.
                String[] split = date.split("-");
                int month = Integer.parseInt(split[1]);
                int day = Integer.parseInt(split[2]);
                constellation = getConstellationLabel(month, day);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return constellation;
    }

    /**
     * Each month splits at one boundary day, the first range giving the earlier sign and the
     * second the later; days are checked only against 1 to 31, so February 30 still gives a label.
     */
    public static String getConstellationLabel(int month, int day) {
        switch (month) {
            case 1:
                if (day >= 20 && day <= 31) {
                    return "水瓶座";
                } else if (day >= 1 && day <= 19) {
                    return "摩羯座";
                }
                break;
            case 2:
                if (day >= 1 && day <= 18) {
                    return "水瓶座";
                } else if (day >= 19 && day <= 31) {
                    return "双鱼座";
                }
                break;
            case 3:
                if (day >= 1 && day <= 20) {
                    return "双鱼座";
                } else if (day >= 21 && day <= 31) {
                    return "白羊座";
                }
                break;
            case 4:
                if (day >= 1 && day <= 19) {
                    return "白羊座";
                } else if (day >= 20 && day <= 31) {
                    return "金牛座";
                }
                break;
            case 5:
                if (day >= 1 && day <= 20) {
                    return "金牛座";
                } else if (day >= 21 && day <= 31) {
                    return "双子座";
                }
                break;
            case 6:
                if (day >= 1 && day <= 21) {
                    return "双子座";
                } else if (day >= 22 && day <= 31) {
                    return "巨蟹座";
                }
                break;
            case 7:
                if (day >= 1 && day <= 22) {
                    return "巨蟹座";
                } else if (day >= 23 && day <= 31) {
                    return "狮子座";
                }
                break;
            case 8:
                if (day >= 1 && day <= 22) {
                    return "狮子座";
                } else if (day >= 23 && day <= 31) {
                    return "处女座";
                }
                break;
            case 9:
                if (day >= 1 && day <= 22) {
                    return "处女座";
                } else if (day >= 23 && day <= 31) {
                    return "天秤座";
                }
                break;
            case 10:
                if (day >= 1 && day <= 23) {
                    return "天秤座";
                } else if (day >= 24 && day <= 31) {
                    return "天蝎座";
                }
                break;
            case 11:
                if (day >= 1 && day <= 21) {
                    return "天蝎座";
                } else if (day >= 22 && day <= 31) {
                    return "射手座";
                }
                break;
            case 12:
                // Day 21 matches this first test, so December 21 gives Sagittarius's label and
                // only days 22 to 31 reach the second branch.
                if (day >= 1 && day <= 21) {
                    return "射手座";
                } else if (day >= 21 && day <= 31) {
                    return "摩羯座";
                }
                break;
        }
        // Reached for months outside 1 to 12 and for days outside 1 to 31.
        return "";
    }
}
