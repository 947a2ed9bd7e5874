package com.cymevio.claw.event;

/**
 * Posted when the hidden room is left (or refused) and the player goes back to the room roomId.
 */
public class ReturnRoomEvent {
    public int roomId;
}
