package com.cymevio.claw.tv.focus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Focus handling of the focus layouts: the focused layout grows by the Metro scale (none unless
 * the Metro effect is on) and the listener is told.
 */
public class FocusManager {
    private static final int ANIM_DURATION = 200;

    private OnFocusChangedListener focusChangedListener;
    private float focusScale = 1f;

    public FocusManager(Context context, AttributeSet attrs, View view) {
        view.setFocusable(true);
    }

    public void setMetroEffect(float focusScale) {
        this.focusScale = focusScale;
    }

    public void setFocusChangedListener(OnFocusChangedListener focusChangedListener) {
        this.focusChangedListener = focusChangedListener;
    }

    public void onFocusChanged(boolean gainFocus, View view) {
        float scale = gainFocus ? focusScale : 1f;
        view.animate().scaleX(scale).scaleY(scale).setDuration(ANIM_DURATION).start();
        if (focusChangedListener != null) {
            focusChangedListener.onFocusChanged(gainFocus, view);
        }
    }
}
