package com.cymevio.claw.models.banner;

/**
 * One win notice of the home marquee: its text, the doll's picture and value, and the room.
 */
public class MessageEntity {
    private String message;
    private String pic;
    private int coin;
    private int rid;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }
}
