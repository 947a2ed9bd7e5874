/*
 * Holds an exchange order as getter-only fields: its dateline, order id and the list of
 * WwOrderItem records it contains.
 */
package com.prinonix.lib.sdk.bean.prize;

import java.util.List;

/**
 * 兑换单
 */
public class WwExchangeOrder {

    private String dateline;
    private String orderId;
    private List<WwOrderItem> records;

    public String getDateline() {
        return dateline;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<WwOrderItem> getRecords() {
        return records;
    }
}
