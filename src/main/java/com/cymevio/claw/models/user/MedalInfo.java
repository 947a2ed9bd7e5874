/*
 * Holds three integer medal values: wardrobe, invitation and payment.
 */
package com.cymevio.claw.models.user;

public class MedalInfo {
    public int wardrobe;
    public int invitation;
    public int payment;
}
