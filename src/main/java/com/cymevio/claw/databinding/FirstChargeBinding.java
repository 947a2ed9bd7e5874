/*
 * Holds the first charge dialog's views: a RecyclerView of prizes, the price text and image, a
 * close icon and two payment buttons. No variables are declared, so the dialog fills the list and
 * the price itself.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds dialog_first_charge: the offer's prizes and price and the two pay buttons.
 */
public abstract class FirstChargeBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAlipay;
    @NonNull
    public final Button btnWeixin;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivPrice;
    @NonNull
    public final RecyclerView rvPrize;
    @NonNull
    public final TextView tvPrice;

    /**
     * Arguments follow alphabetical field order. btnAlipay and btnWeixin share a type, so swapping
     * them would compile but cross the two payment actions.
     */
    protected FirstChargeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Button btnAlipay, Button btnWeixin, ImageView ivClose, ImageView ivPrice, RecyclerView rvPrize,
            TextView tvPrice) {
        super(bindingComponent, root, localFieldCount);
        this.btnAlipay = btnAlipay;
        this.btnWeixin = btnWeixin;
        this.ivClose = ivClose;
        this.ivPrice = ivPrice;
        this.rvPrize = rvPrize;
        this.tvPrice = tvPrice;
    }
}
