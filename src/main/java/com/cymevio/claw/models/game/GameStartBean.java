/*
 * Holds the order id and push URL returned when a game starts; toString prints both with each
 * value quoted, for logging.
 */
package com.cymevio.claw.models.game;

public class GameStartBean {
    public String orderId;
    public String pushUrl;

    @Override
    public String toString() {
        return "GameStartBean{" +
                "orderId='" + orderId + '\'' +
                ", pushUrl='" + pushUrl + '\'' +
                '}';
    }
}
