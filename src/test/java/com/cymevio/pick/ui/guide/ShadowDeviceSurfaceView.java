package com.cymevio.pick.ui.guide;

import android.view.Choreographer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Host shadow: a phone makes a SurfaceView's surface at the first frame after the view is
 * attached, and tells the holder's callbacks; the host makes none.
 */
@Implements(SurfaceView.class)
public class ShadowDeviceSurfaceView extends ShadowSurfaceView {
    @Implementation
    @Override
    protected void onAttachedToWindow() {
        Choreographer.getInstance().postFrameCallback(frame -> {
            for (SurfaceHolder.Callback callback : new ArrayList<>(getFakeSurfaceHolder().getCallbacks())) {
                callback.surfaceCreated(getFakeSurfaceHolder());
            }
        });
    }
}
