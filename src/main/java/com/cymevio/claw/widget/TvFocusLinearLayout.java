/*
 * A LinearLayout with the three standard constructors whose onFocusChanged override only calls the
 * superclass, so its focus behaviour is exactly LinearLayout's.
 */
package com.cymevio.claw.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TvFocusLinearLayout extends LinearLayout {

    public TvFocusLinearLayout(Context context) {
        super(context);
    }

    public TvFocusLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TvFocusLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The override adds no work after the superclass call, so a focus change here behaves as in a
     * plain LinearLayout.
     */
    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

    }
}
