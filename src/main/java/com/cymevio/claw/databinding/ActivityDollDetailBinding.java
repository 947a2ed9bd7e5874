/*
 * Declares the five views of the doll detail layout as public final fields. A subclass finds them
 * and passes them through the protected constructor, which stores each one as given.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds activity_doll_detail: the detail fragment's frame and the exchange bar under it.
 */
public abstract class ActivityDollDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnExchange;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final View lineTop;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llBottomLayout;

    /**
     * Arguments follow the order of the field names. llBottom and llBottomLayout share a type, so
     * passing them swapped compiles but gives each field the other view.
     */
    protected ActivityDollDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView btnExchange, FrameLayout frameLayout, View lineTop, LinearLayout llBottom,
            LinearLayout llBottomLayout) {
        super(bindingComponent, root, localFieldCount);
        this.btnExchange = btnExchange;
        this.frameLayout = frameLayout;
        this.lineTop = lineTop;
        this.llBottom = llBottom;
        this.llBottomLayout = llBottomLayout;
    }
}
