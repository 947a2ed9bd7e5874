/*
 * Shows a Gaussian-blurred version of an image. setImageURI fetches the image as a bitmap through
 * ImageLoader. setWithBitmap blurs it with GPUImage using blurSize away from the main thread, then
 * sets the result on the main thread. An empty URI, a failed load or a blur error shows the
 * live-finished image resource instead.
 */
package com.cymevio.claw.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.quararen.image.BitmapLoadCallback;
import com.quararen.image.ImageLoader;
import com.cymevio.claw.R;
import com.cymevio.claw.utils.AsyncUtils;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;

/**
 * 模糊图像
 */
@Deprecated
public class BlurImageView extends AppCompatImageView {
    /**
     * Radius for the Gaussian filter; it comes from the blurSize XML attribute and can be changed
     * with setBlurSize, which affects only later blurs.
     */
    private float blurSize = 1f;


    public BlurImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BlurImageView);
        // The default stays 1 when it is unset.
        blurSize = ta.getFloat(R.styleable.BlurImageView_blurSize, blurSize);
        ta.recycle();
    }

    public BlurImageView(Context context) {
        this(context, null);
    }

    public BlurImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setBlurSize(float blurSize) {
        this.blurSize = blurSize;
    }

    @Override
    public void setImageURI(Uri uri) {
        if (uri == null || TextUtils.isEmpty(uri.toString())) {
            setFinishedImage();
            return;
        }
        // The result arrives in a callback, and a null bitmap is treated the same as a failure.
        ImageLoader.with(getContext()).load(uri.toString()).override(-1, -1).fetchBitmap(new BitmapLoadCallback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                if (bitmap == null) {
                    setFinishedImage();
                    return;
                }
                Bitmap bmp = Bitmap.createBitmap(bitmap);
                setWithBitmap(bmp);
            }

            @Override
            public void onFailed(Throwable t) {
                setFinishedImage();
            }
        });
    }

    public void setWithBitmap(Bitmap bitmap) {
        // Blurring is slow, so a call from the main thread starts a new background thread for it.
        // A call from any other thread blurs in place and blocks that thread until done.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    setWithBitmap_(bitmap);
                }
            }.start();
        } else {
            setWithBitmap_(bitmap);
        }
    }

    private void setWithBitmap_(Bitmap bitmap) {
        Bitmap blurred = null;
        try {
            GPUImage gpuImage = new GPUImage(getContext());
            gpuImage.setFilter(new GPUImageGaussianBlurFilter(blurSize));
            gpuImage.setImage(bitmap);
            blurred = gpuImage.getBitmapWithFilterApplied();
            // The input bitmap is recycled after blurring, so callers must not use the bitmap they
            // passed in afterwards.
            bitmap.recycle();
        } catch (Exception e) {
            setFinishedImage();
            return;
        }
        Bitmap finalBlurred = blurred;
        // Views may only be changed on the main thread, so the blurred result is posted there.
        AsyncUtils.runOnMainThread(() -> setImageBitmap(finalBlurred));

    }

    private void setFinishedImage() {
        AsyncUtils.runOnMainThread(() -> setImageResource(R.mipmap.pic_live_finished));
    }

}
