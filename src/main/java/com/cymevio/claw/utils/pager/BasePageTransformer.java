/*
 * Chains an optional delegate transformer with the subclass's own transformItem for each page.
 */
package com.cymevio.claw.utils.pager;

import android.annotation.TargetApi;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Base page transformer. Allow to nest and wrap transformers
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer{

    public static final float HALF = 0.5f;

    protected ViewPager.PageTransformer delegate = MinimalPageTransformer.DEFAULT;

    @Override
    @TargetApi(11)
    public void transformPage(View view, float position){
        // The delegate runs first, so transformItem's settings win where both touch the same view
        // property; a null delegate is skipped.
        if (delegate!=null){
            delegate.transformPage(view,position);
        }
        transformItem(view,position);
    }

    protected abstract void transformItem(View view, float position);
}
