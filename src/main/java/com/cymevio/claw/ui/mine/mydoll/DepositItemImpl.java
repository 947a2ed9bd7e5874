package com.cymevio.claw.ui.mine.mydoll;

/**
 * A deposit entry built from the SDK's deposit record: picture, name, status text and coins.
 */
public class DepositItemImpl implements DepositItem {
    private String pic;
    private String name;
    private String status;
    private int coin;

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
