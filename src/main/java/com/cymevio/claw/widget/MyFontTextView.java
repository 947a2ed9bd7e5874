/*
 * A TextView that, whichever constructor inflation or code uses, loads a typeface from the app's
 * assets and applies it before the view is used.
 */
package com.cymevio.claw.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyFontTextView extends TextView {



        public MyFontTextView(Context context) {
            super(context);
            applyCustomFont(context);
        }

        public MyFontTextView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            applyCustomFont(context);
        }

        public MyFontTextView(Context context, AttributeSet attrs) {
            super(context, attrs);
            applyCustomFont(context);
        }

        /**
         * Runs once per instance, so each view builds its own Typeface from the asset path rather
         * than sharing one.
         */
        private void applyCustomFont(Context context) {
            Typeface customFont = Typeface.createFromAsset(context.getAssets(), "font/custom.ttf");
            setTypeface(customFont);
        }

}
