/*
 * Groups an order ID and credential with three paged lists (stored prizes, shipping orders and
 * exchange orders) plus one notice board entry.
 */
package com.cymevio.claw.models.prizes;

import com.quararen.data.model.HttpListData;

public class PrizesData {

    public String orderId;
    public String credential;

    public HttpListData<Prize> deposit;//暂存
    public HttpListData<ExpressOrder> express;//发货列表
    public HttpListData<ExchangeOrder> exchange;//兑换

    public BoardBean notify;//消息公告 bean
}
