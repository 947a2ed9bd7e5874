/*
 * Declares the typed views of the login item row and an inflate helper that returns the binding
 * for the login_item_view_layout layout.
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
 * Binding of login_item_view_layout, the merge layout of LoginItemView: icon, title and the
 * mark of the selected way.
 */
public abstract class LoginItemViewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView animButton;
    @NonNull
    public final TextView firstTv;
    @NonNull
    public final TextView secondTv;

    /**
     * The views arrive in the order icon, first text, second text, and are kept as final fields
     * for callers to read.
     */
    protected LoginItemViewLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView animButton,
            TextView firstTv,
            TextView secondTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animButton = animButton;
        this.firstTv = firstTv;
        this.secondTv = secondTv;
    }

    @NonNull
    public static LoginItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates to DataBindingUtil.inflate with the default component; root and attachToRoot
        // pass through unchanged, so the caller chooses whether the inflated views join root.
        return DataBindingUtil.<LoginItemViewLayoutBinding>inflate(inflater, R.layout.login_item_view_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
