/*
 * Reads the focus attributes once at construction, then scales the attached view through its
 * ViewPropertyAnimator. The owning view must call attach before focus changes and forward
 * onFocusChanged to it. detach cancels any running scale and drops the view.
 */
package com.cymevio.claw.widget.tv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.cymevio.claw.R;

/**
 * Focus effect of the TV widgets: the attached view grows by tvFocusScale while it has focus,
 * animated over tvAnimDuration when tvAnimated is on.
 */
public class TvFocusHelper {
    private final float focusScale;
    private final int animDuration;
    private View view;

    public TvFocusHelper(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TvWidget);
        focusScale = a.getFloat(R.styleable.TvWidget_tvFocusScale, 1.1f);
        // With tvAnimated off the duration is 0, so the scale jumps at once. The defaults are a
        // scale of 1.1 and 200 ms.
        animDuration = a.getBoolean(R.styleable.TvWidget_tvAnimated, true) ? a.getInteger(R.styleable.TvWidget_tvAnimDuration, 200) : 0;
        a.recycle();
    }

    public void attach(View view) {
        this.view = view;
        view.setFocusable(true);
    }

    public void detach() {
        if (view != null) {
            view.animate().cancel();
            view = null;
        }
    }

    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        if (view != null) {
            float scale = gainFocus ? focusScale : 1f;
            view.animate().scaleX(scale).scaleY(scale).setDuration(animDuration).start();
        }
    }
}
