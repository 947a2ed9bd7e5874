/*
 * Declares the view handles and the bindable product for the recharge product list item, and
 * offers static factories that inflate or bind that layout. Each factory goes through
 * DataBindingUtil with R.layout.item_recharge_product. When no DataBindingComponent is given, the
 * default one is used. The concrete subclass created there resolves the views, hands them to the
 * protected constructor and implements setProduct. Callers read the views through the public final
 * fields and the current item through getProduct.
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

public abstract class ItemRechargeProductBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView coinIcon;
    @NonNull
    public final ImageView cornerIcon;
    @NonNull
    public final TextView powerTimeText;
    @NonNull
    public final TextView paymentLabel;
    @NonNull
    public final TextView coinCountText;
    @NonNull
    public final TextView giveText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView priceText;
    /**
     * The item the row currently shows, null until setProduct runs. The subclass writes it before
     * requesting a rebind, so getProduct returns the last value set even while the views still
     * show the previous one.
     */
    @Bindable
    protected RechargeProductItem product;

    /**
     * Receives views the subclass has already located in the inflated hierarchy. _localFieldCount
     * is the number of observable fields the binding watches; the shown subclass passes 0.
     */
    protected ItemRechargeProductBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout, ImageView coinIcon, ImageView cornerIcon, TextView powerTimeText
            , TextView paymentLabel, TextView coinCountText, TextView giveText, TextView descText, TextView priceText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.coinIcon = coinIcon;
        this.cornerIcon = cornerIcon;
        this.powerTimeText = powerTimeText;
        this.paymentLabel = paymentLabel;
        this.coinCountText = coinCountText;
        this.giveText = giveText;
        this.descText = descText;
        this.priceText = priceText;
    }

    /**
     * Implemented by the generated subclass, which stores the item, marks it dirty and requests a
     * rebind. Passing null rebinds the row with zero and empty values.
     */
    public abstract void setProduct(@Nullable RechargeProductItem product);

    @Nullable
    public RechargeProductItem getProduct() {
        return product;
    }

    @NonNull
    public static ItemRechargeProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        // Shortcut that uses DataBindingUtil's default component, so any binding adapters
        // registered there apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRechargeProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot,
                                                     @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemRechargeProductBinding>inflate(inflater, R.layout.item_recharge_product, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static ItemRechargeProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRechargeProductBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so no parent layout params are applied
        // and the caller must add the returned root view itself.
        return DataBindingUtil.<ItemRechargeProductBinding>inflate(inflater, R.layout.item_recharge_product, null, false, bindingComponent);
    }

    @NonNull
    public static ItemRechargeProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRechargeProductBinding bind(@NonNull View view,
                                                  @Nullable DataBindingComponent bindingComponent) {
        // Meant for a view already inflated from item_recharge_product; the result is cast to this
        // binding type.
        return (ItemRechargeProductBinding)bind(bindingComponent, view, R.layout.item_recharge_product);
    }
}
