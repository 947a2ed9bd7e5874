/*
 * Base type for the doll display layout binding, with no views or variables of its own. inflate
 * creates doll_display_view, and DollDisplayViewBinding extends this type as the concrete binding.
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

import com.cymevio.claw.R;

/**
 * Holds doll_display_view. No code looks up its views.
 */
public abstract class DollLayoutViewBinding extends ViewDataBinding {

    protected DollLayoutViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static DollLayoutViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The result is typed as this base class, so callers reach only what ViewDataBinding
        // offers, such as getRoot.
        return DataBindingUtil.inflate(inflater, R.layout.doll_display_view, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
