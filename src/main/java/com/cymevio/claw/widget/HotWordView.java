/*
 * FrameLayout subclass that adds no state or behavior of its own; each of its four constructors
 * passes its arguments straight to the matching FrameLayout constructor, so it can be inflated
 * from XML or built in code.
 */
package com.cymevio.claw.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class HotWordView extends FrameLayout {
    public HotWordView(Context context) {
        super(context);
    }

    public HotWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotWordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HotWordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
