/*
 * Read-only holder for a novice offer's time value and its recharge product item.
 */
package com.cymevio.claw.models;

import com.cymevio.claw.models.rich.RechargeProductItem;

public class NoviceModel {
    private long time;
    private RechargeProductItem products;

    public long getTime() {
        return time;
    }

    public RechargeProductItem getProducts() {
        return products;
    }
}
