/*
 * One serializable prize line of an order with coin, name, count, picture and wid; num is the only
 * field with a setter.
 */
package com.prinonix.lib.sdk.bean.prize;

import com.cymevio.claw.utils.UrlUtils;

import java.io.Serializable;

/**
 * 订单中的单个奖品
 */
public class WwOrderItem implements Serializable {

    private int coin;
    private String name;
    private int num;
    private String pic;
    private int wid;

    public int getCoin() {
        return coin;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    /**
     * The stored pic value goes through UrlUtils.resolve on every read, so the field keeps
     * whatever raw value was loaded.
     */
    public String getPic() {
        return UrlUtils.resolve(pic);
    }

    public int getWid() {
        return wid;
    }

    public void setNum(int num) {
        this.num = num;
    }

}
