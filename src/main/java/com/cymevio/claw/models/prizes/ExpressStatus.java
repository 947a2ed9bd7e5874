package com.cymevio.claw.models.prizes;

/**
 * Carries only the postcard flag; nothing here interprets the value.
 */
public class ExpressStatus {
    public int status;//是否有明信片: 0，无；1有
}
