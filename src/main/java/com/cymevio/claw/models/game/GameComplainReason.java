/*
 * A read-only complaint reason option that pairs a numeric id with its text.
 */
package com.cymevio.claw.models.game;

public class GameComplainReason {
    private int id;
    private String reason;

    public int getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }
}
