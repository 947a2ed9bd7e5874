/*
 * Carries no data. BetRecordActivity opens its betting dialog each time one is posted on the event
 * bus.
 */
package com.cymevio.claw.ui.live.pinball.event;

public class PinballEvent {
}
