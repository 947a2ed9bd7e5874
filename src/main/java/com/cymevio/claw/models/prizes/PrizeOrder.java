/*
 * Holds a prize order's ID, dateline, status, express number and prizes.
 */
package com.cymevio.claw.models.prizes;

import java.util.List;

public class PrizeOrder {

	public static final int DELIVER_STATUS_NOTE = 0;//0：无留言

	public String orderId;
	public String dateline;
	public int status;//0：已退货，1：审核成功，2：已发货，3：已签收

	public String expressNo;
	public List<Prize> records;
	/**
	 * Starts at -1, which differs from DELIVER_STATUS_NOTE, so an order whose deliverStatus is
	 * never assigned does not read as 0.
	 */
	public int deliverStatus = -1;

}
