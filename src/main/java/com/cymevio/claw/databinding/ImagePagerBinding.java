/*
 * Declares the page-number text, save button and picture pager of the image pager screen; a
 * subclass finds the views and passes them in.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

/**
 * Holds activity_image_pager: the picture pager, the page number and the save button.
 */
public abstract class ImagePagerBinding extends ViewDataBinding {
    @NonNull
    public final TextView handleBtn;
    @NonNull
    public final TextView pageTv;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Stores the views a subclass found; localFieldCount goes straight to the base class.
     */
    protected ImagePagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView handleBtn, TextView pageTv, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.handleBtn = handleBtn;
        this.pageTv = pageTv;
        this.viewPager = viewPager;
    }
}
