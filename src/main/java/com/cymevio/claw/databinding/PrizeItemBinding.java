/*
 * Gives a gift row of the first charge dialog typed access to its icon image and description text
 * as final fields. A concrete subclass finds both views and passes them in, and the root goes to
 * ViewDataBinding, which handles rebinding.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of rv_item_first_charge, one gift of the first charge dialog: icon and description.
 */
public abstract class PrizeItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvDesc;

    protected PrizeItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView ivIcon,
            TextView tvDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvDesc = tvDesc;
    }
}
