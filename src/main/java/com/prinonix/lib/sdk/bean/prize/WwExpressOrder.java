/*
 * Serializable shipping order holding a dateline, an order id, its WwOrderItem records and a raw
 * int status.
 */
package com.prinonix.lib.sdk.bean.prize;

import java.io.Serializable;
import java.util.List;

/**
 * 发货单
 */
public class WwExpressOrder implements Serializable {

    /**
     * Named status codes 0, 1 and 2; getStatus returns the raw int unchecked, so callers compare
     * it against these.
     */
    public final static int STATUS_DONE = 2;
    public final static int STATUS_PREPARING = 0;
    public final static int STATUS_SHIPED = 1;

    private String dateline;
    private String orderId;
    private List<WwOrderItem> records;
    private int status;

    public String getDateline() {
        return dateline;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<WwOrderItem> getRecords() {
        return records;
    }

    public int getStatus() {
        return status;
    }
}
