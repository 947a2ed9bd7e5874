/*
 * Single-method interface declaring a no-argument onFree notification.
 */
package com.cymevio.claw.widget.danma;

public interface FreeCallback {
    void onFree();
}
