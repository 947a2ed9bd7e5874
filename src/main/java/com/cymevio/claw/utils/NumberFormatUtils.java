/*
 * Formats counts as short strings with K, W or 万 suffixes above a threshold, and turns null
 * Integers into zero.
 */
package com.cymevio.claw.utils;

import java.math.BigDecimal;

public class NumberFormatUtils {

    private static final int K_DIVISOR = 1000;
    private static final int K_UNIT = 1000;
    private static final int WAN_UNIT = 10000;

    /**
     * Truncates to one decimal: 1999 gives 1.9K and 1000 gives 1.0K. Values under 1000, negatives
     * included, are returned as plain numbers.
     */
    public static String formatInt(int value) {
        if (value >= K_UNIT) {
            int base = value / K_DIVISOR;
            int fraction = value % K_DIVISOR / 100;
            return base + "." + fraction + "K";
        }
        return value + "";
    }

    /**
     * The threshold is strict, so 1000 stays 1000; 1250 rounds half up to 1.3K.
     */
    public static String formatKilo(long value) {
        if (value > K_UNIT) {
            BigDecimal decimal = new BigDecimal(value);
            return decimal.divide(new BigDecimal(K_DIVISOR), 1, BigDecimal.ROUND_HALF_UP).doubleValue() + "K";
        }
        return value + "";

    }

    /**
     * @param scale 保留小数位数
     */
    public static String formatWanPrecise(long value, int scale) {
        if (value > WAN_UNIT) {
            BigDecimal decimal = new BigDecimal(value);
            // With scale 0, 15000 rounds to 2W. With scale 1 it gives 1.5W, and 20000 gives 2.0W
            // because the double prints one decimal.
            if (scale == 0) {
                return decimal.divide(new BigDecimal(WAN_UNIT), scale, BigDecimal.ROUND_HALF_UP).intValue() + "W";
            } else {
                return decimal.divide(new BigDecimal(WAN_UNIT), scale, BigDecimal.ROUND_HALF_UP).doubleValue() + "W";
            }
        }

        return value + "";
    }

    public static String formatWan(long value) {
        if (value > WAN_UNIT) {
            BigDecimal decimal = new BigDecimal(value);
            // 12345 gives 1.2万; 10000 itself is returned unchanged.
            return decimal.divide(new BigDecimal(WAN_UNIT), 1, BigDecimal.ROUND_HALF_UP).doubleValue() + "万";
        }

        return value + "";
    }

    public static int unboxOrZero(Integer value) {
        return value == null ? 0 : value.intValue();
    }

    public static String toStringOrZero(Integer value) {
        return value == null ? "0" : value.toString();
    }
}
