/*
 * A Glide bitmap transformation that rounds every corner of a loaded picture at a fixed pixel
 * radius. equals, hashCode and updateDiskCacheKey all derive from the class ID and that radius, so
 * Glide keeps one cached result per radius.
 */
package com.gallania.base.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Rounds the corners of a picture by a radius given in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.gallania.base.glide.GlideRoundTransform";

    /** Which corners are rounded. */
    public enum Gravity {
        ALL
    }

    private final int radius;

    public GlideRoundTransform(Context context, int radiusDp, Gravity gravity) {
        // The dp radius is scaled to pixels once, here: 8 dp at density 2.75 gives
        // Math.round(22.0) = 22 px.
        this.radius = Math.round(radiusDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // The radius is written as four bytes after the ID, so transforms with different radii
        // produce different disk cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
