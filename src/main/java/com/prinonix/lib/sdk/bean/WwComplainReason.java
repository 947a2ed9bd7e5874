/*
 * Read-only id and reason pair; the reason is read through getReson.
 */
package com.prinonix.lib.sdk.bean;

public class WwComplainReason {
    private int id;
    private String reason;

    public int getId() {
        return id;
    }

    public String getReson() {
        return reason;
    }

}
