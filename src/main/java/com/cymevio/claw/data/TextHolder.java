/*
 * Holds one string; setText returns this, so calls can be chained.
 */
package com.cymevio.claw.data;

public class TextHolder {
    public String text;

    public TextHolder setText(String text) {
        this.text = text;
        return this;
    }
}
