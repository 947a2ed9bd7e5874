/*
 * Holds the order id and push URL for resuming a game in progress.
 */
package com.cymevio.claw.models.game;

public class GameRecoverBean {
    //断线重连 加入游戏返回的参数
    public String orderId;
    public String pushUrl;
}
