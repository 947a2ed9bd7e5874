package com.cymevio.claw.ui.recharge;

/**
 * 支付方式
 */
public enum  PayType{
    /**
     * pay by WeChat
     */
    WeiXin("wx"),
    /**
     * pay by alipay
     */
    AliPay("alipay");

    /**
     * Short identifier for the pay method, "wx" or "alipay".
     */
    private String code;

    PayType(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }
}
