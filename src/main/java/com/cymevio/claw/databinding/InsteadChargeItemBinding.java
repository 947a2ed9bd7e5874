/*
 * Declares the view handles and the `item` variable for the `recycler_item_instead_charge` layout,
 * plus the static factories that create a binding from that layout. Callers get an instance from
 * an `inflate` or `bind` overload and hand it a `RechargeProductItem` through `setItem`. The
 * concrete subclass then decides how that item's values reach the views. Each short overload fills
 * in the default `DataBindingComponent` and forwards to its full form.
 */
package com.cymevio.claw.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cymevio.claw.R;
import com.cymevio.claw.models.rich.RechargeProductItem;

/**
 * Abstract, so it holds no binding logic. A subclass maps the layout's views into the constructor
 * and implements `setItem`.
 */
public abstract class InsteadChargeItemBinding extends ViewDataBinding {
    @NonNull
    public final android.support.constraint.ConstraintLayout clCoin;
    @NonNull
    public final android.widget.ImageView ivCoin;
    @NonNull
    public final android.widget.ImageView ivSelected;
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvCoinCount;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvTitle;
    @Bindable
    protected RechargeProductItem mItem;

    /**
     * The subclass passes already located views in this exact parameter order. `localFieldCount`
     * sizes the base class's table of observed fields.
     */
    protected InsteadChargeItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.constraint.ConstraintLayout clCoin
        , android.widget.ImageView ivCoin
        , android.widget.ImageView ivSelected
        , android.support.constraint.ConstraintLayout rootLayout
        , android.widget.TextView tvCoinCount
        , android.widget.TextView tvPrice
        , android.widget.TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.clCoin = clCoin;
        this.ivCoin = ivCoin;
        this.ivSelected = ivSelected;
        this.rootLayout = rootLayout;
        this.tvCoinCount = tvCoinCount;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }
    /**
     * Implementations store the item and schedule a rebind. `null` is accepted.
     */
    public abstract void setItem(@Nullable RechargeProductItem item);
    @Nullable
    public RechargeProductItem getItem() {
        return mItem;
    }

    /**
     * Uses the app-wide default component. With `attachToRoot` false, `root` only supplies layout
     * parameters.
     */
    @NonNull
    public static InsteadChargeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * `DataBindingUtil` inflates the fixed layout resource and returns the binding registered for
     * it, which is cast to this type.
     */
    @NonNull
    public static InsteadChargeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (InsteadChargeItemBinding)android.databinding.DataBindingUtil
            .<InsteadChargeItemBinding>inflate(inflater, R.layout.recycler_item_instead_charge, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the new view is detached and has no parent layout parameters.
     */
    @Nullable
    public static InsteadChargeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a `null` parent and `attachToRoot` false, so the caller must add the returned root
     * view to a hierarchy itself.
     */
    @NonNull
    public static InsteadChargeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (InsteadChargeItemBinding)android.databinding.DataBindingUtil
            .<InsteadChargeItemBinding>inflate(inflater, R.layout.recycler_item_instead_charge, null, false, bindingComponent);
    }
    /**
     * Binds a view that has already been inflated from this layout, using the default component.
     */
    @NonNull
    public static InsteadChargeItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The base `bind` checks the view against the layout id and returns the binding for it, which
     * is cast to this type.
     */
    @NonNull
    public static InsteadChargeItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (InsteadChargeItemBinding)bind(bindingComponent, view, R.layout.recycler_item_instead_charge);
    }
}
