/*
 * Describes a coin pack whose fields are filled from outside with no setters, so unset numbers
 * read 0 and unset objects null. The only derived value is the price text, which getPriceString
 * builds from the price in cents.
 */
package com.cymevio.claw.models.rich;

import com.cymevio.claw.models.PropBean;

/**
 * A coin pack for sale. price is in cents; time is the offer's remaining seconds and surplusTime
 * a card's remaining days.
 */
public class RechargeProductItem {
    private int pid;
    private int type;
    private String title;
    private String desc;
    private String body;
    private String button;
    private String cornerIcon;
    private int price;
    private int coin;
    /**
     * purchaseCoin, sendCoin and sendFishball are kept apart from coin. Nothing in this class adds
     * them together.
     */
    private int purchaseCoin;
    private int sendCoin;
    private int sendFishball;
    private int surplusTime;
    private int time;
    private boolean icPayment;
    private boolean novice;
    private boolean random;
    /**
     * prop is null when the pack carries no prop.
     */
    private PropBean prop;

    public int getPid() {
        return pid;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getBody() {
        return body;
    }

    public String getButton() {
        return button;
    }

    public String getCornerIcon() {
        return cornerIcon;
    }

    public int getPrice() {
        return price;
    }

    /** The price in yuan: 600 gives "6", 650 gives "6.5". */
    public String getPriceString() {
        // Integer division gives whole yuan when no cents remain. Otherwise float division keeps
        // the fraction, so 605 gives 6.05f, printed as "6.05", and 1999 gives "19.99". Zero prints
        // "0".
        return price % 100 == 0 ? String.valueOf(price / 100) : String.valueOf(price / 100f);
    }

    public int getCoin() {
        return coin;
    }

    public int getPurchaseCoin() {
        return purchaseCoin;
    }

    public int getSendCoin() {
        return sendCoin;
    }

    public int getSendFishball() {
        return sendFishball;
    }

    public int getSurplusTime() {
        return surplusTime;
    }

    public int getTime() {
        return time;
    }

    public boolean isIcPayment() {
        return icPayment;
    }

    public boolean isNovice() {
        return novice;
    }

    public boolean isRandom() {
        return random;
    }

    public PropBean getProp() {
        return prop;
    }
}
