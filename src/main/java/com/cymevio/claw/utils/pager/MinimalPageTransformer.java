package com.cymevio.claw.utils.pager;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * A minimal transformer, used as the default delegate of other transformers.
 */
public class MinimalPageTransformer implements ViewPager.PageTransformer {

    public static final ViewPager.PageTransformer DEFAULT = new MinimalPageTransformer();

    @Override
    public void transformPage(View view, float position) {
        // Every page gets a horizontal scale of 0.999; transformers that delegate here set scaleX
        // again afterwards.
        view.setScaleX(0.999f);
    }

}
