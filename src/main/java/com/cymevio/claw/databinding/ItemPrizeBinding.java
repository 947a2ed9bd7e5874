/*
 * Holds six final view references for the item_prize layout (four text views and two image views),
 * assigned once by the constructor; the binding has no layout variables. The static inflate
 * overloads call DataBindingUtil.inflate with item_prize's layout id and supply the default
 * component when none is given. bind wraps a view that is already inflated. Each factory casts the
 * library's result to this abstract type.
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
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemPrizeBinding extends ViewDataBinding {

        /**
         * Only a generated subclass calls this, passing views in this parameter order;
         * _localFieldCount is how many observables that subclass tracks.
         */
        protected ItemPrizeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        @NonNull TextView titleText,
            @NonNull ImageView iconImage,
            @NonNull ImageView badgeImage,
            @NonNull TextView countText,
        @NonNull TextView priceText,
            @NonNull TextView descText
    ) {
        // The base class receives the component and root before the view fields are filled.
        super(_bindingComponent, _root, _localFieldCount);
            this.titleText = titleText;
            this.iconImage = iconImage;
            this.badgeImage = badgeImage;
            this.countText = countText;
            this.priceText = priceText;
            this.descText = descText;
    }

        /**
         * Public final fields, so adapter code reads the views without lookups and cannot replace
         * them.
         */
        public final @NonNull TextView titleText;
        public final @NonNull ImageView iconImage;
        public final @NonNull ImageView badgeImage;
        public final @NonNull TextView countText;
        public final @NonNull TextView priceText;
        public final @NonNull TextView descText;

    @NonNull
    public static ItemPrizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPrizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because item_prize's layout id selects a subclass of this class; root
        // only supplies layout parameters unless attachToRoot is true.
        return (ItemPrizeBinding)DataBindingUtil.inflate(inflater, com.cymevio.claw.R.layout.item_prize, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ItemPrizeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the overload below, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPrizeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is returned detached.
        return (ItemPrizeBinding)DataBindingUtil.inflate(inflater, com.cymevio.claw.R.layout.item_prize, null, false, bindingComponent);
    }
    @NonNull
    public static ItemPrizeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPrizeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from item_prize.
        return (ItemPrizeBinding)bind(bindingComponent, view, com.cymevio.claw.R.layout.item_prize);
    }
}
