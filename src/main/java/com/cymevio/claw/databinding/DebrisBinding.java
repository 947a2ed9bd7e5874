/*
 * Abstract holder for a card. It holds a CardView with back, cover and item images, a name text, a
 * new mark and a shine image, and the static inflate builds it from item_debris_common. The
 * constructor stores each view once, and callers change the card through these fields.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymevio.claw.R;

/**
 * Holds item_debris_common: a debris card with its back, cover and the item it reveals.
 */
public abstract class DebrisBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    /**
     * Typed as the support library CardView, so its corner and elevation setters can be called
     * directly.
     */
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView itemImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView newMark;
    @NonNull
    public final ImageView shineView;

    protected DebrisBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView backImage, CardView cardView, ImageView coverImage, ImageView itemImage, TextView nameText,
            ImageView newMark, ImageView shineView) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.cardView = cardView;
        this.coverImage = coverImage;
        this.itemImage = itemImage;
        this.nameText = nameText;
        this.newMark = newMark;
        this.shineView = shineView;
    }

    @NonNull
    public static DebrisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Returns the generated subclass as a DebrisBinding; the caller keeps it to reach the
        // seven views without findViewById.
        return DataBindingUtil.inflate(inflater, R.layout.item_debris_common, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
