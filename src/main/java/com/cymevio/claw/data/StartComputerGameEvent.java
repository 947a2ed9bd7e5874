package com.cymevio.claw.data;

/**
 * Has no fields: posted when a novice top-up or a web page asks the room to switch to the
 * computer game.
 */
public class StartComputerGameEvent {
}
