/*
 * Bundles the pinball draw history with the list of ball types.
 */
package com.cymevio.claw.models.pinball;

import java.util.List;

public class PinballHistoryBean {
    public List<PinballHistoryItem> list;
    public List<PinballTypeItem> balls;
}
