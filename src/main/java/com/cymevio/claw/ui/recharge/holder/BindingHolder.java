/*
 * Wraps a row view in a data-binding object of type V, so subclasses can reach the row's views as
 * typed fields. bind pushes a product into variable 12 of that binding.
 */
package com.cymevio.claw.ui.recharge.holder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cymevio.claw.models.rich.RechargeProductItem;

public class BindingHolder<V extends ViewDataBinding> extends BaseViewHolder {
    protected V binding;

    public BindingHolder(View view) {
        super(view);
        try {
            // Subclasses use binding without a null check, so their layouts must be data-binding
            // layouts.
            binding = DataBindingUtil.bind(view);
        } catch (Exception e) {
            // 绑定失败时 binding 保持为 null
        }
    }

    public void bind(RechargeProductItem item) {
        if (binding != null) {
            // 12: 布局中商品变量的 BR id
            binding.setVariable(12, item);
            // Applying the bindings now keeps a recycled row from briefly showing the previous
            // item's values.
            binding.executePendingBindings();
        }
    }

}
