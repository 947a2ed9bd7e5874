/*
 * Holds one tracking step of a shipment: a status text and its time.
 */
package com.cymevio.claw.models.express;

public class ExpressDetail {
    public String status;
    public String time;

    public CharSequence getStatus() {
        return status;
    }
}
