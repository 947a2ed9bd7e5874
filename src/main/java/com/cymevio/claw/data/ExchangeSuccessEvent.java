package com.cymevio.claw.data;

/**
 * Posted when prizes were swapped for coins, so coin counts can refresh.
 */
public class ExchangeSuccessEvent {
}
