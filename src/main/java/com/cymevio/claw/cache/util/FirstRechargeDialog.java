/*
 * Holds only the preference key string for the first-recharge amount dialog.
 */
package com.cymevio.claw.cache.util;

public class FirstRechargeDialog {
    //首充钱金额弹框
    public static final String FIRST_RECHARGE_DIALOG_KEY = ":first_recharge_dialog";
}
