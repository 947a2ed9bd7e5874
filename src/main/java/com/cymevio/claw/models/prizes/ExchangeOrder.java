/*
 * Holds one exchange order: its ID, a dateline string and the prizes it covers.
 */
package com.cymevio.claw.models.prizes;

import java.util.List;

public class ExchangeOrder {
    public String orderId;
    public String dateline;
    public List<Prize> records;
}
