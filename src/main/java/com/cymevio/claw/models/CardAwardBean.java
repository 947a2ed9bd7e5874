/*
 * Read-only holder for a card award's coin amount and status.
 */
package com.cymevio.claw.models;

public class CardAwardBean {
    private int coin;
    private int status;

    public int getCoin() {
        return coin;
    }

    public int getStatus() {
        return status;
    }
}
