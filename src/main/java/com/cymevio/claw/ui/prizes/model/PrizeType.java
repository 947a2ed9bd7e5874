/*
 * Enumerates prize categories, each with a numeric code, a string resource for its label and a
 * text key. fromCode maps a code back to its constant, and getLabel turns the resource into text
 * through the application context.
 */
package com.cymevio.claw.ui.prizes.model;

import com.quararen.util.AppContext;
import com.cymevio.claw.R;

public enum PrizeType {
    Deposit(0, R.string.deposit_title, "deposit"),
    Wait(1, R.string.wait_title, "wait"),
    Express(2, R.string.express, "express"),
    Receipt(3, R.string.receipt_title, "receipt"),
    Exchange(4, R.string.exchange_title, "exchange");

    private int code;
    private int nameRes;
    private String key;

    PrizeType(int code, int nameRes, String key) {
        this.code = code;
        this.nameRes = nameRes;
        this.key = key;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return getLocalizedString(nameRes);
    }

    public int getNameRes() {
        return nameRes;
    }

    public String getKey() {
        return key;
    }

    public static PrizeType fromCode(int code) {
        PrizeType type;
        // Codes 0 to 3 map to their own constants. Every other code, including 4, negatives and
        // larger numbers, falls back to Exchange.
        switch (code) {
            case 0:
                type = Deposit;
                break;
            case 1:
                type = Wait;
                break;
            case 2:
                type = Express;
                break;
            case 3:
                type = Receipt;
                break;
            default:
                type = Exchange;
                break;

        }
        return type;
    }
    public static String getLocalizedString(int res) {
        // Reads the string from the application-wide context on each call.
        return AppContext.get().getString(res);
    }

}
