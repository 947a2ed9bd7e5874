/*
 * Describes a shipping order whose status moves through three named constants, and whose selection
 * flag, when set, is copied to each of its prizes.
 */
package com.cymevio.claw.models.prizes;

import java.io.Serializable;
import java.util.List;

public class ExpressOrder implements Serializable {
    public static final int STATUS_PREPARING = 0;
    public static final int STATUS_SHIPED = 1;
    public static final int STATUS_DONE = 2;

    public String orderId;
    public String dateline;
    public String expressNo;
    public List<Prize> records;
    public int status;//0：准备发货,1：已发货,2：已收货
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public boolean isPreparing() {
        return status == STATUS_PREPARING;
    }

    /**
     * Sets the order's own flag first, then copies it onto every Prize in records; a null or empty
     * list changes only the order's flag. isSelect reads only this order's flag, so it can differ
     * from the prizes' flags if they are toggled one by one.
     */
    public void setSelect(boolean select) {
        this.select = select;

        if (records == null || records.isEmpty()) {
            return;
        }

        for (Prize prize : records) {
            prize.setSelect(select);
        }
    }
}
