package com.prinonix.lib.sdk.bean.prize;

/**
 * A doll the user keeps in deposit: its name, picture and exchange value in coins.
 */
public class WwDepositItem {
    private String name;
    private String pic;
    private int coin;

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public int getCoin() {
        return coin;
    }
}
