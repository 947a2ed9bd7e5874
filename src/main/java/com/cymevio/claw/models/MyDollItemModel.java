package com.cymevio.claw.models;

import com.cymevio.claw.models.prizes.Prize;

/**
 * A doll of the user on the TV profile screen. isDeposit 1: kept in deposit, and can still be
 * exchanged for its coins or shipped; 0: already exchanged (status -1).
 */
public class MyDollItemModel {
    private final int id;
    private final String name;
    private final String pic;
    private final int coin;
    private int isDeposit = 1;
    private int status;

    public MyDollItemModel(Prize prize) {
        id = prize.id;
        name = prize.name;
        pic = prize.pic;
        coin = prize.coin;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public int getCoin() {
        return coin;
    }

    public int getIsDeposit() {
        return isDeposit;
    }

    public void setIsDeposit(int isDeposit) {
        this.isDeposit = isDeposit;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
