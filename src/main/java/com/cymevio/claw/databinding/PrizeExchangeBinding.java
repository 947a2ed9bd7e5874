/*
 * Gives the prize cell typed access to its views under two sets of names, ten final fields in all,
 * each filled once by the constructor. Which view each field points at is set by the arguments a
 * subclass passes, in parameter order.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of item_exchange_prize, one prize of an exchange or express order. The two prize
 * adapters name the same views differently, so each view is reachable under both names.
 */
public abstract class PrizeExchangeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView checkImage;
    @NonNull
    public final ImageView checkImg;
    @NonNull
    public final TextView coinText;
    @NonNull
    public final TextView coinTv;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView coverImg;
    @NonNull
    public final TextView expTimeText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView numTv;

    /**
     * The four ImageView and six TextView parameters share types, so a subclass that passes them
     * out of order still compiles. Arguments must follow this exact order for each name to reach
     * its intended view.
     */
    protected PrizeExchangeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView checkImage,
            ImageView checkImg,
            TextView coinText,
            TextView coinTv,
            ImageView coverImage,
            ImageView coverImg,
            TextView expTimeText,
            TextView nameText,
            TextView nameTv,
            TextView numTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkImage = checkImage;
        this.checkImg = checkImg;
        this.coinText = coinText;
        this.coinTv = coinTv;
        this.coverImage = coverImage;
        this.coverImg = coverImg;
        this.expTimeText = expTimeText;
        this.nameText = nameText;
        this.nameTv = nameTv;
        this.numTv = numTv;
    }
}
