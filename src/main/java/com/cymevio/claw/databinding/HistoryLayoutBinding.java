/*
 * Base binding for the activity_history_layout layout, whose only reference is the FrameLayout
 * root, kept publicly in rootLayout. The static inflate overloads create the tree through
 * DataBindingUtil, and fromView binds an existing one. Each overload substitutes the library's
 * default DataBindingComponent when none is passed, and a concrete subclass supplies the
 * constructor call.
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
import android.widget.FrameLayout;

import com.cymevio.claw.R;

public abstract class HistoryLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * localFieldCount is forwarded unchanged so the base class can size its table of
     * observed-field listeners.
     */
    protected HistoryLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
    @NonNull
    public static HistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A parent passed with attachToRoot false still applies its layout params to the root
        // without adding the root to it.
        return DataBindingUtil.<HistoryLayoutBinding>inflate(inflater, R.layout.activity_history_layout, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static HistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HistoryLayoutBinding>inflate(inflater, R.layout.activity_history_layout, null, false, bindingComponent);
    }
    @NonNull
    public static HistoryLayoutBinding fromView(@NonNull View view) {
        return fromView(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HistoryLayoutBinding fromView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if the view resolves to a binding of another type.
        return (HistoryLayoutBinding) bind(bindingComponent, view, R.layout.activity_history_layout);
    }
}
