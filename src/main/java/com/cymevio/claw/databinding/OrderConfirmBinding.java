/*
 * Holds typed references to thirteen views of the order-confirm layout. These are name, number and
 * address texts with their titles, an address container, a content layout with an editable field,
 * a tips text, a count text, a button and two plain views. Static helpers either inflate
 * R.layout.activity_order_confirm or bind a root already inflated from it, and the overloads
 * without a component argument use the library default. The constructor takes the views in the
 * same order the fields are declared, and the concrete subclass must pass them in that order.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;

public abstract class OrderConfirmBinding extends ViewDataBinding {
    @NonNull
    public final TextView address;
    @NonNull
    public final FrameLayout addressLayout;
    @NonNull
    public final TextView addressTitle;
    @NonNull
    public final EditText etdContent;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView nameTitle;
    @NonNull
    public final TextView number;
    @NonNull
    public final TextView orderTips;
    @NonNull
    public final Button ship;
    @NonNull
    public final TextView shipCount;
    /**
     * view and view5 are typed only as View, so widget-specific calls on them need a cast.
     */
    @NonNull
    public final View view;
    @NonNull
    public final View view5;

    /**
     * The parameter order is the contract with the subclass. Two parameters of the same type
     * swapped here, such as name and nameTitle (both TextView), would still compile but would
     * point the fields at the wrong widgets.
     */
    protected OrderConfirmBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView address
            , FrameLayout addressLayout
            , TextView addressTitle
            , EditText etdContent
            , LinearLayout layoutContent
            , TextView name
            , TextView nameTitle
            , TextView number
            , TextView orderTips
            , Button ship
            , TextView shipCount
            , View view
            , View view5) {
        super(bindingComponent, root, localFieldCount);
        this.address = address;
        this.addressLayout = addressLayout;
        this.addressTitle = addressTitle;
        this.etdContent = etdContent;
        this.layoutContent = layoutContent;
        this.name = name;
        this.nameTitle = nameTitle;
        this.number = number;
        this.orderTips = orderTips;
        this.ship = ship;
        this.shipCount = shipCount;
        this.view = view;
        this.view5 = view5;
    }

    @NonNull
    public static OrderConfirmBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderConfirmBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only provides layout parameters and the tree stays
        // detached.
        return DataBindingUtil.<OrderConfirmBinding>inflate(inflater, R.layout.activity_order_confirm, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static OrderConfirmBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderConfirmBinding inflateView(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses a null parent and false, so the result has no parent and no parent layout
        // parameters.
        return DataBindingUtil.<OrderConfirmBinding>inflate(inflater, R.layout.activity_order_confirm, null, false, bindingComponent);
    }

    @NonNull
    public static OrderConfirmBinding bindView(@NonNull View rootView) {
        return bindView(rootView, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderConfirmBinding bindView(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // Returns the library's binding for a view already inflated from this layout. The cast
        // assumes that binding belongs to this class.
        return (OrderConfirmBinding) bind(bindingComponent, rootView, R.layout.activity_order_confirm);
    }
}
