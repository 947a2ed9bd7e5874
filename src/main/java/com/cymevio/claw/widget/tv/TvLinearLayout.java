/*
 * A LinearLayout that hands its focus events and its detachment to a TvFocusHelper built from the
 * layout's XML attributes. The one-argument and two-argument constructors chain to the
 * three-argument one, which creates the helper and attaches it to this layout. Focus changes are
 * forwarded after the superclass handles them, and the helper is detached once the superclass has
 * finished detaching.
 */
package com.cymevio.claw.widget.tv;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TvLinearLayout extends LinearLayout {

    TvFocusHelper focusHelper;

    public TvLinearLayout(@NonNull Context context) {
        this(context, null);
    }

    public TvLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TvLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing attrs lets the helper take its settings from the same XML element as this
        // layout.
        focusHelper = new TvFocusHelper(context, attrs);
        focusHelper.attach(this);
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
        super.onDetachedFromWindow();
        // Detach runs after the superclass detach, matching TvFrameLayout and TvRelativeLayout.
        if (null != focusHelper) {
            focusHelper.detach();
        }
    }


}
