/*
 * Passes the window insets from the system down to each child and then marks them consumed. The
 * frame draws nothing itself, but it lets its children pad themselves for the system bars. The
 * listener set in the three-argument constructor is the entry point, and the other two
 * constructors delegate to it. Subclasses can override onInsetsChanged to handle the insets
 * differently.
 */
package com.gallania.base.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ScrimInsetsFLayout extends FrameLayout {

    public ScrimInsetsFLayout(Context context) {
        this(context,null);
    }

    public ScrimInsetsFLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ScrimInsetsFLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout paints no content of its own, so its drawing pass can be skipped.
        setWillNotDraw(true);

        ViewCompat.setOnApplyWindowInsetsListener(this, new android.support.v4.view.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                onInsetsChanged(insets);
                ViewCompat.postInvalidateOnAnimation(ScrimInsetsFLayout.this);
                // Children have already received the full insets in onInsetsChanged. Returning the
                // consumed copy tells the framework that the system window insets were handled
                // here.
                return insets.consumeSystemWindowInsets();
            }
        });
    }

    protected void onInsetsChanged(WindowInsetsCompat insets){
        for (int i = 0; i < getChildCount(); i++) {
            ViewCompat.dispatchApplyWindowInsets(getChildAt(i),insets);
        }
    }


}
