// Stand-in for PhotoView (not served for android.support): an image view; pinch zoom is not rebuilt.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.MotionEvent;
import android.view.View;

public class PhotoView extends AppCompatImageView {
    private float lastX;
    private float lastY;

    public PhotoView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        lastX = event.getX();
        lastY = event.getY();
        return super.dispatchTouchEvent(event);
    }

    /** A tap on the view reports where it landed. */
    public void setOnViewTapListener(OnViewTapListener listener) {
        setOnClickListener(listener == null ? null : v -> listener.onViewTap(v, lastX, lastY));
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
