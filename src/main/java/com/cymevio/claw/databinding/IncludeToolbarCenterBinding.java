/*
 * Declares the view fields of include_toolbar_center through which callers reach the toolbar's
 * views. The subclass finds the views and passes them to the protected constructor, which only
 * stores them.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Holds include_toolbar_center: a toolbar with a logo, a centred title between a back and a right
 * button, and the coin count.
 */
public abstract class IncludeToolbarCenterBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton rightButton;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView coinText;
    @NonNull
    public final View logo;

    /**
     * localFieldCount is the number of observed fields the subclass tracks. The view arguments
     * arrive already cast, in the order the subclass passes them.
     */
    protected IncludeToolbarCenterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageButton backButton, ImageButton rightButton, TextView title, Toolbar toolbar, TextView coinText,
            View logo) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.rightButton = rightButton;
        this.title = title;
        this.toolbar = toolbar;
        this.coinText = coinText;
        this.logo = logo;
    }
}
