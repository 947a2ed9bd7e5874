package com.cymevio.claw.utils.pager;

import android.annotation.TargetApi;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Transformer to implement a scale in transformation.
 */
public class ScaleInTransformer extends BasePageTransformer {

    private static final float MIN_SCALE_DEFAULT = 0.8f;
    private float minScale = MIN_SCALE_DEFAULT;

    public ScaleInTransformer() {
    }

    public ScaleInTransformer(float minScale, ViewPager.PageTransformer transformer) {
        this.minScale = minScale;
        this.delegate = transformer;
    }

    /**
     * New a ScaleInTransformer with the min scale
     *
     * @param minScale
     */
    public ScaleInTransformer(float minScale) {
        this(minScale, MinimalPageTransformer.DEFAULT);
    }

    /**
     * new a ScaleInTransformer with a wrapped transformer
     *
     * @param transformer
     */
    public ScaleInTransformer(ViewPager.PageTransformer transformer) {
        this(MIN_SCALE_DEFAULT, transformer);
    }

    @TargetApi(11)
    @Override
    public void transformItem(View view, float position) {
        int pageWidth = view.getWidth();
        // Integer division, so an odd height puts the pivot half a pixel above the centre.
        view.setPivotY(view.getHeight() / 2);
        view.setPivotX(pageWidth / 2);

        if (position < -1) { // [-Infinity,-1)  
            // This page is way off-screen to the left.
            view.setScaleX(minScale);
            view.setScaleY(minScale);
            // A pivot at the right edge matches position -1 of the branch below, so the page does
            // not jump when crossing -1.
            view.setPivotX(pageWidth);
        } else if (position <= 1) { // a页滑动至b页 ； a页从 0.0 ~ -1 ；b页从1 ~ 0.0
            if (position < 0) {
                // Scale runs from minScale at -1 up to 1 at 0. With minScale 0.8 and position
                // -0.5, scale is 0.9 and pivot x is 0.75 of the width.
                float scaleFactor = minScale
                        + (1 - minScale) * (1 + position);
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                view.setPivotX(pageWidth * (HALF - (position * (HALF))));
            } else {
                // Scale falls from 1 at 0 to minScale at 1. At position 0.5 with minScale 0.8,
                // scale is 0.9 and pivot x is 0.25 of the width.
                float scaleFactor = minScale + (1 - minScale)
                        * (1 - position);

                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                view.setPivotX(pageWidth * ((1 - position) * HALF));
            }

        } else {  // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setPivotX(0);
            // At position 1 the branch above already pivots at x 0, so this matches it.
            view.setScaleX(minScale);
            view.setScaleY(minScale);
        }
    }
}
