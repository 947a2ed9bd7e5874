/*
 * Abstract holder that exposes the item's two image views as public final, non-null fields, so
 * callers use them directly instead of looking them up; a concrete subclass locates both views and
 * hands them to the constructor.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

/**
 * Binding of item_wish_img_layout, one picture of the wish form with its delete button.
 */
public abstract class ItemWishImgBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgDelete;
    @NonNull
    public final ImageView photo;

    protected ItemWishImgBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView imgDelete,
            ImageView photo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgDelete = imgDelete;
        this.photo = photo;
    }
}
