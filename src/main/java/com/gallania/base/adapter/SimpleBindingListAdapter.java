package com.gallania.base.adapter;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;

import java.util.List;

/**
 * A {@link BindingListAdapter} whose rows need nothing beyond their binding's {@code item}
 * variable.
 */
public class SimpleBindingListAdapter<T, B extends ViewDataBinding> extends BindingListAdapter<T, BindingViewHolder<T, B>> {

    public SimpleBindingListAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }
}
