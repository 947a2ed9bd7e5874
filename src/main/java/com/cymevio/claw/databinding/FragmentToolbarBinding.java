/*
 * Declares the typed holder for the include_fragment_toolbar layout: a left button, a title and a
 * close button as public final fields, with no bindable variables. The static inflate and bind
 * methods hand that layout id to DataBindingUtil with the default component unless one is
 * supplied.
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
import android.widget.ImageButton;
import android.widget.TextView;

import com.cymevio.claw.R;

/**
 * Abstract; the concrete subclass finds the three views and passes them to the constructor.
 */
public abstract class FragmentToolbarBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton closeBtn;
    @NonNull
    public final ImageButton leftBtn;
    @NonNull
    public final TextView title;

    /**
     * Argument order is closeBtn, leftBtn, title; the two ImageButtons could be swapped without a
     * compile error, so the subclass must keep the positions.
     */
    protected FragmentToolbarBinding(DataBindingComponent _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageButton closeBtn,
            ImageButton leftBtn,
            TextView title) {
        // The subclass passes 0 local fields, having no observables.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.leftBtn = leftBtn;
        this.title = title;
    }

    /**
     * Adds the toolbar to root only if attachToRoot is true.
     */
    @NonNull
    public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id decides which binding class DataBindingUtil returns, and this cast relies on
     * that.
     */
    @NonNull
    public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentToolbarBinding)DataBindingUtil.<FragmentToolbarBinding>inflate(inflater, R.layout.include_fragment_toolbar, root, attachToRoot, bindingComponent);
    }
    /**
     * Detached inflation: a null parent and attachToRoot false.
     */
    @Nullable
    public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentToolbarBinding)DataBindingUtil.<FragmentToolbarBinding>inflate(inflater, R.layout.include_fragment_toolbar, null, false, bindingComponent);
    }
    /**
     * Binds an existing toolbar view instead of inflating one.
     */
    @NonNull
    public static FragmentToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentToolbarBinding)bind(bindingComponent, view, R.layout.include_fragment_toolbar);
    }
}
