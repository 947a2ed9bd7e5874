package com.cymevio.claw.util;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.quararen.util.AppContext;

import java.util.Locale;

/**
 * Colours and strings from the app's resources, and colour text.
 */
public final class ColorUtils {
    private static final int COLOR_STORED = 0xFF47D4FC;

    private ColorUtils() {
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(AppContext.get(), colorRes);
    }

    public static String getString(int stringRes) {
        return AppContext.get().getString(stringRes);
    }

    /** The text colour of a doll's status: blue while stored (寄存中), grey for any other. */
    public static int getColorByStatus(String status) {
        return "寄存中".equals(status) ? COLOR_STORED : Color.GRAY;
    }

    /** The colour as eight hex digits, alpha first, without '#'. */
    public static String toHex(int color) {
        return String.format(Locale.US, "%08X", color);
    }
}
