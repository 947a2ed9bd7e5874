/*
 * Exposes the value TextView of item_betting_layout; the subclass finds it and passes it to the
 * constructor, which only stores it.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Binding of item_betting_layout, one times or periods choice of the betting panel.
 */
public abstract class ItemBettingLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvValue;

    /**
     * tvValue arrives already found and cast by the subclass.
     */
    protected ItemBettingLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView tvValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvValue = tvValue;
    }
}
