/*
 * Abstract holder for a settings-style row. It holds an icon, title, info and appended text, an
 * enter arrow, a content container and a spacer view, and a static inflate builds it from
 * layout_custom_item. The constructor stores each view once, and callers change the row through
 * the public fields.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;

/**
 * Holds layout_custom_item: icon, title, info and appended text, and the enter arrow of a settings row.
 */
public abstract class CustomItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView appendText;
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final ImageView enterIcon;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView infoText;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View paddingView;
    @NonNull
    public final TextView titleText;

    protected CustomItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView appendText, LinearLayout contentView, ImageView enterIcon, ImageView iconView,
            TextView infoText, View paddingView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.appendText = appendText;
        this.contentView = contentView;
        this.enterIcon = enterIcon;
        this.iconView = iconView;
        this.infoText = infoText;
        this.paddingView = paddingView;
        this.titleText = titleText;
    }

    @NonNull
    public static CustomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default DataBindingComponent. With attachToRoot true, the inflated row is added
        // to root.
        return DataBindingUtil.inflate(inflater, R.layout.layout_custom_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
