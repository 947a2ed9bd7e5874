/*
 * Holds the icon ImageView and title TextView of one doll item, assigned once in the constructor.
 * The static inflate creates item_doll_item_view and returns its binding. There is no bindable
 * variable, so callers set the image and the text themselves.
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

import com.cymevio.claw.R;

/**
 * Holds item_doll_item_view: an icon and a title.
 */
public abstract class DollItemViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;

    protected DollItemViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView icon, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    public static DollItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Returns the binding registered for item_doll_item_view under the default component; when
        // attachToRoot is true, the inflated view is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.item_doll_item_view, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
