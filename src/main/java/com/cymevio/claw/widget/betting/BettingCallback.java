/*
 * Declares an empty callback interface with no members.
 */
package com.cymevio.claw.widget.betting;

public interface BettingCallback {
}
