/*
 * Mutable pair of orderId and pushUrl with plain setters; toString quotes both values.
 */
package com.prinonix.lib.sdk.bean;

public class WwGameOrderBean {

    private String orderId;
    private String pushUrl;

    public String getOrderId() {
        return orderId;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    @Override
    public String toString() {
        // An unset value prints as null inside the quotes: orderId "A1" with no pushUrl gives
        // WwGameOrderBean{orderId='A1', pushUrl='null'}.
        return "WwGameOrderBean{" +
                "orderId='" + orderId + '\'' +
                ", pushUrl='" + pushUrl + '\'' +
                '}';
    }

}
