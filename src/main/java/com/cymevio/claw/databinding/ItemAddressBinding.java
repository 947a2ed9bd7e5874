/*
 * Declares the item variable of item_address, which the subclass binds to the row's texts. setItem
 * is abstract so the subclass can mark the row dirty.
 */
package com.cymevio.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cymevio.claw.models.AddressItem;

/**
 * Holds item_address: name, phone and address of one AddressItem.
 */
public abstract class ItemAddressBinding extends ViewDataBinding {

    @Bindable
    @Nullable
    protected AddressItem item;

    protected ItemAddressBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable AddressItem item);
}
