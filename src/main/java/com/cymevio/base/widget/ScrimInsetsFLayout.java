/*
 * Frame layout that receives window insets through a listener and hands them to each child. It
 * then schedules a redraw and returns the insets with the system-window part consumed. Subclasses
 * can override onInsetsChanged to react before the redraw is posted.
 */
package com.cymevio.base.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ScrimInsetsFLayout extends FrameLayout {
    public ScrimInsetsFLayout(Context context) {
        this(context, null);
    }

    public ScrimInsetsFLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrimInsetsFLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Draws nothing of its own, so onDraw is skipped.
        setWillNotDraw(true);
        ViewCompat.setOnApplyWindowInsetsListener(this, new android.support.v4.view.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(final View v, final WindowInsetsCompat insets) {
                onInsetsChanged(insets);
                ViewCompat.postInvalidateOnAnimation(ScrimInsetsFLayout.this);
                return insets.consumeSystemWindowInsets();
            }
        });
    }

    /**
     * By default, forwards the same insets object to every child in index order.
     */
    protected void onInsetsChanged(WindowInsetsCompat insets) {
        // pass the insets on to every child
        for (int i = 0; i < getChildCount(); i++) {
            ViewCompat.dispatchApplyWindowInsets(getChildAt(i), insets);
        }
    }
}
