/*
 * Abstract holder for an address form. It exposes three EditTexts, a location TextView and a
 * default-address CheckBox as public fields, plus a bindable AddressItem that a subclass sets
 * through setAddressItem.
 */
package com.cymevio.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cymevio.claw.models.AddressItem;

/**
 * Holds the address form of activity_address_edit and the bound AddressItem.
 */
public abstract class AddressEditBinding extends ViewDataBinding {
    @NonNull
    public final EditText etDetailAddress;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etConsignee;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final CheckBox cbDefault;

    @Bindable
    @Nullable
    protected AddressItem mAddressItem;

    protected AddressEditBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            EditText etDetailAddress, EditText etPhone, EditText etConsignee, TextView tvLocation,
            CheckBox cbDefault) {
        super(bindingComponent, root, localFieldCount);
        this.etDetailAddress = etDetailAddress;
        this.etPhone = etPhone;
        this.etConsignee = etConsignee;
        this.tvLocation = tvLocation;
        this.cbDefault = cbDefault;
    }

    /**
     * Declared abstract so that the concrete binding decides how a new item reaches the views.
     */
    public abstract void setAddressItem(@Nullable AddressItem addressItem);
}
