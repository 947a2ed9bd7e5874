/*
 * Holds one prize entry: its name and an amount.
 */
package com.cymevio.claw.models.active;

public class BoxPrizeBean {
    public int amount;
    public String prizeName;

}
