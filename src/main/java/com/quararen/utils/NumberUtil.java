package com.quararen.utils;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Numbers as text.
 */
public final class NumberUtil {

    private NumberUtil() {
    }

    /** With thousands separators, e.g. 12345 as "12,345". */
    public static String format(long number) {
        return NumberFormat.getIntegerInstance(Locale.US).format(number);
    }
}
