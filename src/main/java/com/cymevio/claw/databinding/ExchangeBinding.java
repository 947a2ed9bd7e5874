/*
 * Holds the exchange dialog's views as final references: the prize RecyclerView inside
 * contentLayout, an EmptyCustomView for the error state, the select-all CheckBox, the coin total
 * TextView, and the exchange and close buttons. It declares no variables, so dialog code has to
 * keep the check state, the total text and the error visibility in step by hand.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.widget.EmptyCustomView;

/**
 * Holds fragment_exchange_dialog: the prizes to exchange, select-all, the coin total and the exchange
 * button.
 */
public abstract class ExchangeBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final EmptyCustomView errorLayout;
    @NonNull
    public final Button exchangeButton;
    @NonNull
    public final RecyclerView prizeList;
    @NonNull
    public final CheckBox selectAllCheck;
    @NonNull
    public final TextView totalCoinText;

    /**
     * Views are passed in alphabetical order of field name, and any subclass must keep that order.
     */
    protected ExchangeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageButton closeButton, LinearLayout contentLayout, EmptyCustomView errorLayout,
            Button exchangeButton, RecyclerView prizeList, CheckBox selectAllCheck, TextView totalCoinText) {
        // localFieldCount is the number of observable objects the base class watches for this
        // layout.
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.errorLayout = errorLayout;
        this.exchangeButton = exchangeButton;
        this.prizeList = prizeList;
        this.selectAllCheck = selectAllCheck;
        this.totalCoinText = totalCoinText;
    }
}
