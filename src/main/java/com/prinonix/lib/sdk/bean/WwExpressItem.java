/*
 * Read-only status and time pair; getStatus returns the stored String typed as CharSequence.
 */
package com.prinonix.lib.sdk.bean;

public class WwExpressItem {
    private String status;
    private String time;

    public CharSequence getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

}
