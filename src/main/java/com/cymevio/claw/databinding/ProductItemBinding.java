/*
 * Gives a product cell typed access to its cover and like images and holds the product as the
 * bindable item that layout expressions read. setItem is left to a concrete subclass, which stores
 * the value, marks it dirty and schedules a rebind. getItem returns the stored product, which is
 * null until one is set.
 */
package com.cymevio.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.cymevio.pick.models.ProductBean;

/**
 * Binding of pick_recycler_item_product, one product of the vote grid: cover, name, like and
 * share. The product is bound as item.
 */
public abstract class ProductItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivLike;

    @Bindable
    protected ProductBean item;

    protected ProductItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCover,
            ImageView ivLike) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivLike = ivLike;
    }

    public abstract void setItem(@Nullable ProductBean item);

    @Nullable
    public ProductBean getItem() {
        return item;
    }
}
