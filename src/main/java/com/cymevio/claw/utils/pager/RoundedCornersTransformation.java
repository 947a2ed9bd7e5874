/*
 * Glide bitmap transformation that redraws each loaded bitmap onto a same-sized ARGB_8888 bitmap,
 * masked to a rectangle with rounded corners of a fixed pixel radius.
 */
package com.cymevio.claw.utils.pager;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Class provides round masking of bitmaps for Glide.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Corner radius in pixels, held per instance.
     */
    private float radius = 0f;

    public RoundedCornersTransformation() {
        this(4);
    }

    /**
     * Converts dp to pixels with the system display density, e.g. the default 4dp at density 2.0
     * gives a radius of 8px.
     */
    public RoundedCornersTransformation(int dp) {
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }


    /**
     * The class name and the radius are written to the digest, so both take part in Glide's disk
     * cache key.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((getClass().getName() + radius).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the output keeps the source bitmap's dimensions.
        return roundBitmap(pool, toTransform);
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {

        if (bitmap == null) {
            return null;
        }

        // Reuses a pooled bitmap of matching size and config when Glide has one, otherwise
        // allocates a new one.
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // Painting the source through a shader makes drawRoundRect fill the rounded shape with
        // source pixels and leave the corners outside it unpainted; anti-aliasing smooths the
        // curved edges.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        return result;
    }
}
