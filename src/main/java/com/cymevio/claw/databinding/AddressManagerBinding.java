/*
 * Abstract holder for an address list screen. It exposes a RecyclerView and the TextView used to
 * add an address, both as public final fields set once by the constructor.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Holds activity_address_manager: the address list and the add-address button below it.
 */
public abstract class AddressManagerBinding extends ViewDataBinding {
    @NonNull
    public final TextView addAddressView;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * localFieldCount is passed unchanged to ViewDataBinding.
     */
    protected AddressManagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView addAddressView, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.addAddressView = addAddressView;
        this.recyclerView = recyclerView;
    }
}
