package com.quararen.util;

import android.content.res.Resources;
import android.graphics.Paint;
import android.util.TypedValue;

/**
 * Converts dp and sp to pixels with the display metrics of the device, rounding to the nearest
 * pixel.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dp2px(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int sp2px(float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics()));
    }

    public static int spToPx(float sp) {
        return sp2px(sp);
    }

    /** Width of the text drawn with the paint; null text is 0 wide. */
    public static float getTextWidth(Paint paint, String text) {
        return text == null ? 0 : paint.measureText(text);
    }
}
