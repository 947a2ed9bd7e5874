/*
 * Carries a single integer balance value.
 */
package com.cymevio.claw.models.rich;

public class ExchangeBean {

    public int balance;
}
