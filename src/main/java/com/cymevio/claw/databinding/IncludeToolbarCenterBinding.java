package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Holds include_toolbar_center: a centred title between a back and a right button.
 */
public abstract class IncludeToolbarCenterBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton rightButton;
    @NonNull
    public final TextView title;

    protected IncludeToolbarCenterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageButton backButton, ImageButton rightButton, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.rightButton = rightButton;
        this.title = title;
    }
}
