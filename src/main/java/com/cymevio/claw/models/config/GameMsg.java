/*
 * Holds three text strings for a game's start, success and failure.
 */
package com.cymevio.claw.models.config;

public class GameMsg {

    public String success;
    public String failure;
    public String start;

}
