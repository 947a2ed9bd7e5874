package com.cymevio.claw.utils.events;

/**
 * Posted when prizes were swapped, shipped or received; the prize tabs reload on it.
 */
public class PrizesChangedEvent {
}
