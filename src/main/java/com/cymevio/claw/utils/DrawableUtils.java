package com.cymevio.claw.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;

import com.cymevio.claw.R;

/**
 * Backgrounds drawn in code, and the default gender pictures.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /** Rounded, from the colour on the left to transparent on the right. */
    public static GradientDrawable createFadeDrawable(int color, int cornerRadius) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{color, color & 0x00FFFFFF});
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }

    /** A rounded gradient of the colours; the type is a GradientDrawable one (0 is linear). */
    public static GradientDrawable createGradientDrawable(int[] colors, int cornerRadius, int gradientType, GradientDrawable.Orientation orientation) {
        GradientDrawable drawable = new GradientDrawable(orientation, colors);
        drawable.setCornerRadius(cornerRadius);
        drawable.setGradientType(gradientType);
        return drawable;
    }

    /** The male picture for gender 1, the female one otherwise. */
    public static Drawable getDefaultAvatar(Context context, int gender) {
        return ContextCompat.getDrawable(context, gender == 1 ? R.mipmap.ic_profile_male : R.mipmap.ic_profile_female);
    }
}
