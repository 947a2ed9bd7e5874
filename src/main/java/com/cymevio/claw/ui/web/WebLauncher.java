package com.cymevio.claw.ui.web;

import android.content.Context;

import com.cymevio.claw.ui.fishball.FishBallActivity;
import com.cymevio.claw.ui.login.LoginActivity;
import com.cymevio.claw.ui.prizes.MyPrizesActivity;
import com.cymevio.claw.ui.recharge.RechargeActivity;
import com.cymevio.claw.utils.AppConstants;

/**
 * Opens the pages the room bar and the doll screens link to.
 */
public class WebLauncher {

    /** The task page, where a new user's gifts are taken. */
    public static void start(Context context) {
        BrowserActivity.start(context, AppConstants.WebUrls.TASK_URL);
    }

    /** Page 1 is the fish-ball exchange; any other, the prizes to ship. */
    public static void open(Context context, int page) {
        if (page == 1) {
            FishBallActivity.start(context);
        } else {
            MyPrizesActivity.start(context);
        }
    }

    public static void startLogin(Context context) {
        LoginActivity.start(context);
    }

    public static void startRecharge(Context context) {
        RechargeActivity.start(context);
    }
}
