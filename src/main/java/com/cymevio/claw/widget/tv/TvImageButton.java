/*
 * An AppCompat image button that hands its focus events and its detachment to a TvFocusHelper
 * built from the button's XML attributes. The one-argument and two-argument constructors delegate
 * to the three-argument one, which creates and attaches the helper. Focus changes are forwarded
 * after the superclass handles them; on detach the helper is released before the superclass runs.
 */
package com.cymevio.claw.widget.tv;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

public class TvImageButton extends AppCompatImageButton {

    TvFocusHelper focusHelper = null;

    public TvImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The helper reads the same attrs as the button and is attached to it straight away.
        focusHelper = new TvFocusHelper(context, attrs);
        focusHelper.attach(this);
    }

    public TvImageButton(Context context) {
        this(context, null);
    }

    public TvImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (null != focusHelper) {
            focusHelper.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        }

    }


    @Override
    protected void onDetachedFromWindow() {
        // Unlike the layout classes, the helper is detached before super.onDetachedFromWindow.
        if (null != focusHelper) {
            focusHelper.detach();
        }
        super.onDetachedFromWindow();
    }

}
