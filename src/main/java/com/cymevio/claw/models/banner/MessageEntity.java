package com.cymevio.claw.models.banner;

/**
 * One marquee message: its text, the room it leads to, the doll's picture and its coin value.
 */
public class MessageEntity {
    private String message;
    private int rid;
    private String pic;
    private int coin;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
