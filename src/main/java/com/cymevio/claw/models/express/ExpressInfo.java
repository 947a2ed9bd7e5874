/*
 * Groups a shipment's tracking steps with its carrier, waybill type, number, contact phone, item
 * count, delivery status and the Wawa being delivered.
 */
package com.cymevio.claw.models.express;

import com.cymevio.claw.models.core.Wawa;

import java.util.List;

public class ExpressInfo {
    public List<ExpressDetail> list;
    public String company;
    public String type;
    public String number;
    public String tel;
    public int wawaNum;
    public int deliverystatus;
    public Wawa wawa;
}
