/*
 * Holds score, totalScore and status as plain integer fields.
 */
package com.cymevio.claw.models.active;

public class BoxProgressBean {

    /**
     * {"totalScore":0,"status":0,"score":0}
     */
    public int score;
    public int status;
    public int totalScore;
}
