package com.cymevio.claw.utils.events;

/**
 * Posted when the list of kept prizes changed and should be loaded again.
 */
public class RefreshPrizeEvent {
}
