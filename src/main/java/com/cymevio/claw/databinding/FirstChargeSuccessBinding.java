/*
 * Holds the confirm button, close icon and prize RecyclerView of the first charge success dialog
 * as final view references set once in the constructor. Callers fill the list and attach the
 * listeners.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

/**
 * Holds dialog_first_charge_success: the prizes received and the confirm button.
 */
public abstract class FirstChargeSuccessBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RecyclerView rvPrize;

    /**
     * The parameter order is alphabetical by field name and must match what the subclass passes.
     */
    protected FirstChargeSuccessBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Button btnConfirm, ImageView ivClose, RecyclerView rvPrize) {
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.ivClose = ivClose;
        this.rvPrize = rvPrize;
    }
}
