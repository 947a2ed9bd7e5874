package com.cymevio.claw.ui.recharge.product;

import com.cymevio.claw.R;
import com.cymevio.claw.models.rich.RechargeProductItem;
import com.cymevio.claw.ui.recharge.RechargeAdapter;
import com.cymevio.claw.ui.recharge.holder.ProductShadowHolder;

/**
 * Binds a RechargeProductItem into a ProductShadowHolder. It ignores clicks, and its onLongClick
 * always returns false.
 */
public class RechargeCardProvider extends com.chad.library.adapter.base.provider.BaseItemProvider<RechargeProductItem, ProductShadowHolder> {
    @Override
    public int viewType() {
        // Returns TYPE_SPECIAL, while RechargeProductProvider returns TYPE_NORMAL here. The two
        // providers differ only in this value and their layout.
        return RechargeAdapter.TYPE_SPECIAL;
    }

    @Override
    public int layout() {
        return R.layout.item_recharge_product_card;
    }

    @Override
    public void convert(ProductShadowHolder holder, RechargeProductItem data, int position) {
        holder.bind(data);
    }

    @Override
    public void onClick(ProductShadowHolder helper, RechargeProductItem data, int position) {

    }

    @Override
    public boolean onLongClick(ProductShadowHolder helper, RechargeProductItem data, int position) {
        return false;
    }
}
