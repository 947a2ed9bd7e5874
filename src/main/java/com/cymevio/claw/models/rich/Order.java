/*
 * Pairs an order ID with a credential; the no-argument constructor leaves both null.
 */
package com.cymevio.claw.models.rich;

public class Order {
	public String orderId;
	public String credential;

	public Order() {
	}

	public Order(String orderId, String credential) {
		this.orderId = orderId;
		this.credential = credential;
	}
}
