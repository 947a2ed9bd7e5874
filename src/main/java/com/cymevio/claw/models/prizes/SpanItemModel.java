/*
 * Carries one piece of text with a color string and an integer font value, readable through
 * getters only.
 */
package com.cymevio.claw.models.prizes;

public class SpanItemModel {
    private String title;
    private String color;
    private int font;

    public String getTitle() {
        return title;
    }

    public String getColor() {
        return color;
    }

    public int getFont() {
        return font;
    }
}
