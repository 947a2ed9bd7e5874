/*
 * Result codes that PaymentDialog passes to onPayResult as a payment proceeds.
 */
package com.cymevio.claw.ui.dialog.payment;

public interface PaymentCallback {

    int FAILED = -1;
    int CANCELLED = -2;
    int ERROR = -3;
    int SUCCESS = 1;
    int DISMISSED = 2;
    int PROCESSING = 3;

    void onPayResult(int result);
}
