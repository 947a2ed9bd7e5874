package com.cymevio.claw.ui.recharge.product;

import com.cymevio.claw.R;
import com.cymevio.claw.models.rich.RechargeProductItem;
import com.cymevio.claw.ui.recharge.RechargeAdapter;
import com.cymevio.claw.ui.recharge.holder.NoviceHolder;

/**
 * Binds normal-type recharge products into NoviceHolder, giving each holder the shared refresh
 * listener before binding. Clicks are ignored and long clicks return false. It keeps the most
 * recently bound holder so cancelCountdown can stop that holder's countdown.
 */
public class RechargeProductProvider extends com.chad.library.adapter.base.provider.BaseItemProvider<RechargeProductItem, NoviceHolder> {

    private RechargeAdapter.RefreshListener listener;
    /**
     * Overwritten by every convert call, so it refers only to the last holder bound, not to all
     * visible ones.
     */
    private NoviceHolder holder;

    public RechargeProductProvider(RechargeAdapter.RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public int viewType() {
        return RechargeAdapter.TYPE_NORMAL;
    }

    @Override
    public int layout() {
        return R.layout.item_recharge_product;
    }

    @Override
    public void convert(NoviceHolder holder, RechargeProductItem data, int position) {
        this.holder=holder;
        // The listener is set before bind so that binding already sees it.
        holder.setRefreshListener(listener);
        holder.bind(data);
    }

    @Override
    public void onClick(NoviceHolder holder, RechargeProductItem data, int position) {

    }

    @Override
    public boolean onLongClick(NoviceHolder holder, RechargeProductItem data, int position) {
        return false;
    }

    public void cancelCountdown(){
        // Before any item has been bound, there is no holder to cancel.
        if (holder!=null){
            holder.cancelCountdown();
        }
    }

}
