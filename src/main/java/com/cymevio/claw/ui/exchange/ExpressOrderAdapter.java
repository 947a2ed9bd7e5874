/*
 * Lists express orders, each row holding a nested list of that order's prizes shown by a
 * PrizeListAdapter. The presenter reads prize counts, prizes and order ids across all orders from
 * here. Order ticks from the nested adapters are forwarded to the listener given to setListener.
 */
package com.cymevio.claw.ui.exchange;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cymevio.claw.R;
import com.cymevio.claw.models.prizes.ExpressOrder;
import com.cymevio.claw.models.prizes.Prize;

import java.util.ArrayList;
import java.util.List;

/**
 * 快递订单列表
 */

public class ExpressOrderAdapter extends BaseQuickAdapter<ExpressOrder, BaseViewHolder> {

    ExchangeSelectListener listener;

    public ExpressOrderAdapter(@Nullable List<ExpressOrder> data) {
        super(R.layout.item_exchange_express, data);
    }

    public void setListener(ExchangeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressOrder item) {
        bindOrder(helper, item);
    }

    /**
     * Counts prizes across all orders, e.g. orders with 2 and 4 records give 6.
     */
    public int getPrizeCount() {
        int prizeCount = 0;
        for (ExpressOrder order : mData) {
            prizeCount += order.records.size();
        }
        return prizeCount;
    }

    /**
     * Builds a new flattened list on each call, so changing it does not change the orders.
     */
    public List<Prize> getPrizes() {
        List<Prize> prizes = new ArrayList<>();
        for (ExpressOrder order : mData) {
            prizes.addAll(order.records);
        }
        return prizes;
    }

    public List<String> getOrderIds() {
        List<String> orderIds = new ArrayList<>();
        for (ExpressOrder order : mData) {
            orderIds.add(order.orderId);
        }
        return orderIds;
    }

    /**
     * Sets every order's flag and rebinds all rows, which rebuilds each nested list.
     */
    public void selectAll(boolean select) {
        List<ExpressOrder> itemList = getData();
        for (int i = 0; i < itemList.size(); i++) {
            itemList.get(i).setSelect(select);
        }
        notifyDataSetChanged();
    }


    /**
     * Each bind creates a new layout manager and a new PrizeListAdapter from the order object.
     * Prize-level callbacks are ignored, and order selections reach the listener only when one is
     * set.
     */
    protected void bindOrder(BaseViewHolder helper, ExpressOrder order) {
        helper.setText(R.id.time, order.dateline);
        RecyclerView prizeRv = helper.getView(R.id.rv_express);
        prizeRv.setLayoutManager(null);
        prizeRv.setLayoutManager(new LinearLayoutManager(mContext));
        prizeRv.setAdapter(null);
        PrizeListAdapter adapter = new PrizeListAdapter(order.orderId, order);
        prizeRv.setAdapter(adapter);
        adapter.setListener(new ExchangeSelectListener() {
            @Override
            public void onPrizeSelected(Prize prize, boolean selected) {

            }

            @Override
            public void onOrderSelected(String orderId, List<Prize> prizes, boolean selected) {
                if (listener != null) {
                    listener.onOrderSelected(orderId, prizes, selected);
                }
            }
        });
    }

}
