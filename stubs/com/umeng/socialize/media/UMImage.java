// Stand-in for the Umeng share SDK (share service, not served): a picture to share, a bitmap or an
// image URL (which the stand-in's share sheet does not fetch).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private final Bitmap bitmap;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage(Context context, String url) {
        this.bitmap = null;
    }

    public Bitmap asBitmap() {
        return bitmap;
    }
}
