/*
 * Holds the exchanged coin amount; coin stays 0 when never set.
 */
package com.cymevio.claw.models;

/**
 * 返回娃币数据
 */
public class ExchangeCoin {
    public  int coin;
}
