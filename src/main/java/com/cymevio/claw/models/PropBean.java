/*
 * Read-only prop entry exposing its description, icon, count and slug through getters; no setters
 * exist.
 */
package com.cymevio.claw.models;

/**
 * 道具Bean类
 */

public class PropBean {

    private String desc;
    private String icon;
    private int number;
    private String slug;

    public String getSlug() {
        return slug;
    }

    public String getDesc() {
        return desc;
    }

    public int getNumber() {
        return number;
    }

    public String getIcon() {
        return icon;
    }
}
