/*
 * Holds one filed game complaint: its date, reason, numeric state and suggestion.
 */
package com.cymevio.claw.models.game;

public class GameComplainBean {
    public String dateline;
    public String reason;
    public int state;
    public String suggestion;
}
