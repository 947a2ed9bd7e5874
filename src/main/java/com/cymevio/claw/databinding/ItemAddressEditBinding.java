package com.cymevio.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import com.cymevio.claw.models.AddressItem;

/**
 * Binding of item_address_edit, one row of the address list. The row shows the address bound as
 * item; the default box is read by AddressEditAdapter.
 */
public abstract class ItemAddressEditBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox defaultCheckCb;

    @Bindable
    protected AddressItem item;

    protected ItemAddressEditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            CheckBox defaultCheckCb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.defaultCheckCb = defaultCheckCb;
    }

    public abstract void setItem(@Nullable AddressItem item);

    @Nullable
    public AddressItem getItem() {
        return item;
    }
}
