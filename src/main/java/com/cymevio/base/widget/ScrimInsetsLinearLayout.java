/*
 * Linear layout that hands window insets to its children the same way, and also records the latest
 * system-window insets as a Rect readable through getInstes. The rect is replaced on each
 * dispatch, before the children receive the insets and before the redraw is posted.
 */
package com.cymevio.base.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ScrimInsetsLinearLayout extends LinearLayout {

        /**
         * Null until the first insets dispatch. Each dispatch allocates a fresh Rect rather than
         * changing the old one.
         */
        private Rect instes;

        public ScrimInsetsLinearLayout(Context context) {
            this(context, null);
        }

        public ScrimInsetsLinearLayout(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public ScrimInsetsLinearLayout(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            // Draws nothing of its own, so onDraw is skipped.
            setWillNotDraw(true);
            ViewCompat.setOnApplyWindowInsetsListener(this, new android.support.v4.view.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(final View v, final WindowInsetsCompat insets) {

                            instes = new Rect(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                            onInsetsChanged(insets);
                            ViewCompat.postInvalidateOnAnimation(ScrimInsetsLinearLayout.this);


                    return insets.consumeSystemWindowInsets();
                }
            });
        }


        /**
         * Returns null until the insets listener has run once.
         */
        public Rect getInstes() {
            return instes;
        }

        protected void onInsetsChanged(WindowInsetsCompat insets) {
            // pass the insets on to every child
            for (int i = 0; i < getChildCount(); i++) {
                ViewCompat.dispatchApplyWindowInsets(getChildAt(i), insets);
            }
        }

}
