package com.cymevio.claw.models;

/**
 * What a payment dialog shows: the amount in yuan, a title and description, and an optional
 * express note.
 */
public class PaymentInfo {

    private float value;
    private String title;
    private String desc;
    private CharSequence expressMsg;

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public CharSequence getExpressMsg() {
        return expressMsg;
    }

    public void setExpressMsg(CharSequence expressMsg) {
        this.expressMsg = expressMsg;
    }
}
