package com.gallania.base.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A list whose rows are {@link BindingViewHolder}s of one layout; each row binds its item through
 * {@link BindingViewHolder#bindViewData}. The holder class is the type argument K, or else the
 * first holder class the adapter declares. Header, footer and load-more rows get a plain holder.
 */
public class BindingListAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BindingListAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void convert(K helper, T item) {
        ((BindingViewHolder) helper).bindViewData(item);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View view = getItemView(layoutResId, parent);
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
