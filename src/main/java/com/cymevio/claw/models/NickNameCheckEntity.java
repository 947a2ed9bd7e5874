package com.cymevio.claw.models;

/**
 * Whether the next nickname change costs money (amount in cents), with the texts to show.
 */
public class NickNameCheckEntity {
    private boolean isCost;
    private int amount;
    private String body;
    private String zyBody;

    public boolean isIsCost() {
        return isCost;
    }

    public int getAmount() {
        return amount;
    }

    public String getBody() {
        return body;
    }

    public String getZyBody() {
        return zyBody;
    }
}
