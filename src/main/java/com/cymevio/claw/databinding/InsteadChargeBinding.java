/*
 * Gives callers the RecyclerView of activity_instead_charge, set once by the subclass.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds activity_instead_charge: the pay-for-me product list.
 */
public abstract class InsteadChargeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvInstead;

    /**
     * The list arrives already found in slot 1 and cast by the subclass.
     */
    protected InsteadChargeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RecyclerView rvInstead) {
        super(bindingComponent, root, localFieldCount);
        this.rvInstead = rvInstead;
    }
}
