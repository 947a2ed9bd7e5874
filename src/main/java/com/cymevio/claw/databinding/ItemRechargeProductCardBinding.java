/*
 * Declares the public view handles and the bindable product for the recharge card item, and
 * supplies static factories that inflate or bind R.layout.item_recharge_product_card. Every
 * factory delegates to DataBindingUtil and substitutes the default DataBindingComponent when none
 * is passed. The generated subclass finds the views, passes them to the protected constructor in a
 * fixed order and implements setProduct.
 */
package com.cymevio.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.models.rich.RechargeProductItem;

public abstract class ItemRechargeProductCardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The frame behind the lower part of the card. The subclass sets its background for each card
     * type.
     */
    @NonNull
    public final android.widget.FrameLayout backgroundFrame;
    @NonNull
    public final ImageView labelIcon;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView giveText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView coinCountText;
    @NonNull
    public final TextView daysText;
    /**
     * The last item handed to setProduct, null until one is set.
     */
    @Bindable
    protected RechargeProductItem product;

    /**
     * The view arguments must arrive in exactly this order because each is assigned by position to
     * its field. The subclass picks them from its binding array by index.
     */
    protected ItemRechargeProductCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout, android.widget.FrameLayout backgroundFrame, ImageView labelIcon, TextView bodyText
            , TextView tagText, TextView giveText, TextView priceText, TextView coinCountText, TextView daysText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backgroundFrame = backgroundFrame;
        this.labelIcon = labelIcon;
        this.bodyText = bodyText;
        this.tagText = tagText;
        this.giveText = giveText;
        this.priceText = priceText;
        this.coinCountText = coinCountText;
        this.daysText = daysText;
    }

    /**
     * The subclass stores the item and queues a rebind. A null item binds zero and empty values.
     */
    public abstract void setProduct(@Nullable RechargeProductItem product);

    @Nullable
    public RechargeProductItem getProduct() {
        return product;
    }

    @NonNull
    public static ItemRechargeProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        // Uses DataBindingUtil's default component for binding adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRechargeProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot,
                                                         @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemRechargeProductCardBinding>inflate(inflater, R.layout.item_recharge_product_card, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static ItemRechargeProductCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRechargeProductCardBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the caller adds the returned root to a
        // container.
        return DataBindingUtil.<ItemRechargeProductCardBinding>inflate(inflater, R.layout.item_recharge_product_card, null, false, bindingComponent);
    }

    @NonNull
    public static ItemRechargeProductCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRechargeProductCardBinding bind(@NonNull View view,
                                                      @Nullable DataBindingComponent bindingComponent) {
        // Expects a view inflated from item_recharge_product_card; the binding for that layout is
        // cast to this type.
        return (ItemRechargeProductCardBinding)bind(bindingComponent, view, R.layout.item_recharge_product_card);
    }
}
