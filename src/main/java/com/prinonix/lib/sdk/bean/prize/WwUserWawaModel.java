/*
 * Groups a user's gifts into three WwListData sections (deposit items, exchange orders and express
 * orders) and exposes each section's total and list.
 */
package com.prinonix.lib.sdk.bean.prize;

import com.prinonix.lib.sdk.bean.WwListData;

import java.util.List;

/**
 * 用户可兑换、提现、寄存中的礼物
 */
public class WwUserWawaModel {

    private WwListData<WwDepositItem> deposit;
    private WwListData<WwExchangeOrder> exchange;
    private WwListData<WwExpressOrder> express;

    /**
     * Each getter calls straight into its section, so the section must be non-null; nothing here
     * checks it or supplies an empty default.
     */
    public int getDepositCount() {
        return deposit.getTotal();
    }

    public List<WwDepositItem> getDepositList() {
        return deposit.getList();
    }

    public int getExchangeCount() {
        return exchange.getTotal();
    }

    public List<WwExchangeOrder> getExchangeList() {
        return exchange.getList();
    }

    public int getExpressCount() {
        return express.getTotal();
    }

    public List<WwExpressOrder> getExpressList() {
        return express.getList();
    }
}
