/*
 * Holds one prize cell: a line of text, plus an icon given either as a string for the image loader
 * or as a drawable resource id.
 */
package com.cymevio.claw.ui.dialog.firstcharge;

public class ChargePrizeItem {

    private String icon;

    private String desc;

    /**
     * 0 means no resource is set, and the adapter then loads icon instead.
     */
    private int iconRes;

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getIcon() {
        return icon;
    }

    public String getDesc() {
        return desc;
    }

    public int getIconRes() {
        return iconRes;
    }
}
