package com.quararen.image;

import android.graphics.Bitmap;

/**
 * Result of {@link ImageLoader#fetchBitmap}, delivered on the main thread.
 */
public interface BitmapLoadCallback {
    void onLoaded(Bitmap bitmap);

    void onFailed(Throwable error);
}
