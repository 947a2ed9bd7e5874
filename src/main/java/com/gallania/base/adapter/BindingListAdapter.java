package com.gallania.base.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * A list whose rows are {@link BindingViewHolder}s of one layout; each row binds its item through
 * {@link BindingViewHolder#bindViewData}. The holder class is the type argument K, or else the
 * first holder class the adapter declares.
 */
public class BindingListAdapter<T, K extends BindingViewHolder> extends BaseQuickAdapter<T, K> {

    public BindingListAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void convert(K helper, T item) {
        helper.bindViewData(item);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected K createBaseViewHolder(View view) {
        // Held as Object: a K variable would cast the plain BaseViewHolder before the check.
        Object holder = super.createBaseViewHolder(view);
        if (holder instanceof BindingViewHolder) {
            return (K) holder;
        }
        for (Class<?> declared : getClass().getDeclaredClasses()) {
            if (BindingViewHolder.class.isAssignableFrom(declared)) {
                try {
                    java.lang.reflect.Constructor<?> constructor = declared.getDeclaredConstructor(getClass(), View.class);
                    constructor.setAccessible(true);
                    return (K) constructor.newInstance(this, view);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create " + declared.getName(), e);
                }
            }
        }
        return (K) new BindingViewHolder(view);
    }
}
