/*
 * Works like the inset-dispatching frame layout but as a LinearLayout, and also keeps the latest
 * insets in a Rect that callers read through getInstes. On each inset pass the Rect is rebuilt
 * from the left, top and right system window insets and the bottom stable inset. The children then
 * receive the full insets, and the whole set is consumed.
 */
package com.gallania.base.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ScrimInsetsLinearLayout extends LinearLayout {
    /**
     * Null until the first inset pass reaches the listener.
     */
    private Rect instes;

    public ScrimInsetsLinearLayout(Context context) {
        this(context,null);
    }

    public ScrimInsetsLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ScrimInsetsLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setWillNotDraw(true);

        ViewCompat.setOnApplyWindowInsetsListener(this, new android.support.v4.view.OnApplyWindowInsetsListener() {

            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                // The bottom edge uses the stable inset rather than the system window inset, so
                // hiding a transient bar does not change it.
                instes = new Rect(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getStableInsetBottom());
                onInsetsChanged(insets);
                ViewCompat.postInvalidateOnAnimation(ScrimInsetsLinearLayout.this);
                return insets.consumeSystemWindowInsets();
            }
        });
    }
    /**
     * Each inset pass replaces the Rect with a new one, so a reference a caller already holds
     * keeps the old values.
     */
    public Rect getInstes(){
        return instes;
    }
    protected void onInsetsChanged(WindowInsetsCompat insets){
        for (int i = 0; i < getChildCount(); i++) {
            ViewCompat.dispatchApplyWindowInsets(getChildAt(i),insets);
            }
    }


}
