/*
 * Holds a user's coin, fishball, coupon and couponDays counts as plain integers.
 */
package com.cymevio.claw.models.user;

/**
 * 用户的各种资源值
 */

public class Rich {
    public int coin;
    public int fishball;
    public int coupon;
    public int couponDays;

}
