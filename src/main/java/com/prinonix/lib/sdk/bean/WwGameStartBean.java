/*
 * Read-only start data: orderId, pushUrl and a WwQueueInfo queue.
 */
package com.prinonix.lib.sdk.bean;

public class WwGameStartBean {

    private String orderId;
    private String pushUrl;
    private WwQueueInfo queue;

    public String getOrderId() {
        return orderId;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public WwQueueInfo getQueue() {
        return queue;
    }

    @Override
    public String toString() {
        // Prints only orderId and pushUrl; the queue is left out of the string.
        return "WwGameStartBean{" +
                "orderId='" + orderId + '\'' +
                ", pushUrl='" + pushUrl + '\'' +
                '}';
    }

}
