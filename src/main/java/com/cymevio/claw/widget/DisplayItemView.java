/*
 * A FrameLayout subclass with only the three standard view constructors, each passing its
 * arguments straight to FrameLayout, so it acts as a plain frame usable from XML layouts or code.
 */
package com.cymevio.claw.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DisplayItemView extends FrameLayout{
    public DisplayItemView(@NonNull Context context) {
        super(context);
    }

    public DisplayItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DisplayItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
