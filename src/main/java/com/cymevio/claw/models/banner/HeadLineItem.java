/*
 * One styled segment of a headline, with a type tag, text, color, level and font size.
 */
package com.cymevio.claw.models.banner;

import android.graphics.Color;
import android.text.TextUtils;

public class HeadLineItem {

    private static String USER_TAG = "user";

    private static String WAWA_TAG = "wawa";

    private static String DESC_TAG = "desc";

    private String name;
    //DataType
    private String tuple;

    private String color;

    private int level;
    private int fontSize;

    /**
     * Comparing from the constant side makes a null tuple give false in all three checks.
     */
    public boolean isUser() {
        return USER_TAG.equals(tuple);
    }

    public boolean isWw() {
        return WAWA_TAG.equals(tuple);
    }

    public boolean isDesc() {
        return DESC_TAG.equals(tuple);
    }

    public String getName() {
        return name;
    }

    /**
     * Falls back to #444444 both for an empty or null color and for one that Color.parseColor
     * rejects, such as "#12".
     */
    public int getColor() {
        int color = 0;
        try {
             color = TextUtils.isEmpty(this.color) ? Color.parseColor("#444444") : Color.parseColor(this.color);
        } catch (Exception e) {
             color = Color.parseColor("#444444");
        }
        return color;
    }

    public int getLevel() {
        return level;
    }

    public int getFontSize() {
        return fontSize;
    }


}
