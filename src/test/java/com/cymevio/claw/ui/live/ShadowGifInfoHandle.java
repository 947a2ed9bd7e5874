package com.cymevio.claw.ui.live;

import android.content.res.AssetFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * android-gif-drawable's decoder is a native library that a phone has and Robolectric cannot load:
 * here each gif opens as a one-pixel, one-frame picture, so the views and dialogs that show gifs
 * run as on a phone.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {
    private static final long GIF = 1;

    @Implementation
    protected static void __staticInitializer__() {
    }

    @RealObject
    private Object gif;

    /** Opens a gif resource; the descriptor stays with the resources, as Java 17 lets none close it here. */
    @Implementation
    protected void __constructor__(AssetFileDescriptor file) {
        ReflectionHelpers.setField(gif, "gifInfoPtr", GIF);
    }

    @Implementation
    protected static int getWidth(long gif) {
        return 1;
    }

    @Implementation
    protected static int getHeight(long gif) {
        return 1;
    }

    @Implementation
    protected static int getNumberOfFrames(long gif) {
        return 1;
    }
}
