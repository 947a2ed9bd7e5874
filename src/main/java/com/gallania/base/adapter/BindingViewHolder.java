package com.gallania.base.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.gallania.base.BR;

/**
 * A list row bound through data binding: {@link #mBinding} is the row layout's binding.
 */
public class BindingViewHolder<T, B extends ViewDataBinding> extends BaseViewHolder {

    protected final B mBinding;
    protected final Context mContext;

    public BindingViewHolder(View itemView) {
        super(itemView);
        // BRVAH makes its header, footer, empty and load-more rows in this class too: plain layouts
        // with no binding, left unbound.
        mBinding = itemView.getTag() instanceof String ? DataBindingUtil.bind(itemView) : DataBindingUtil.getBinding(itemView);
        mContext = itemView.getContext();
    }

    /** Sets the row's {@code item} variable and binds at once; subclasses set their views first. */
    public void bindViewData(T data) {
        if (mBinding != null) {
            mBinding.setVariable(BR.item, data);
            mBinding.executePendingBindings();
        }
    }
}
