package com.cymevio.claw.event;

/**
 * Posted when the player is taken to the hidden second-floor room.
 */
public class EnterHideRoomEvent {
}
