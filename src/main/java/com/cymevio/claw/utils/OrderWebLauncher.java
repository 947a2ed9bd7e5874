package com.cymevio.claw.utils;

import android.content.Context;

import com.cymevio.claw.ui.web.BrowserActivity;
import com.cymevio.claw.ui.web.BrowserLauncherBuilder;
import com.cymevio.claw.ui.web.SyWebView;

import java.util.ArrayList;

/**
 * Opens a game order's record page, with its video, in the in-app browser.
 */
public class OrderWebLauncher {

    /** The record page of a claw order (type 1). */
    public static void launch(Context context, String orderId, String videoJson, String machineType) {
        launch(context, orderId, videoJson, 1, machineType);
    }

    /**
     * The page gets orderId, the video as JSON, the record type and the machine type ("1" for
     * pinball, "0" for the claw) as URL arguments.
     */
    public static void launch(Context context, String orderId, String videoJson, int type, String machineType) {
        ArrayList<SyWebView.UrlArgument> arguments = new ArrayList<>();
        arguments.add(new SyWebView.UrlArgument("orderId", orderId));
        arguments.add(new SyWebView.UrlArgument("video", videoJson));
        arguments.add(new SyWebView.UrlArgument("type", String.valueOf(type)));
        arguments.add(new SyWebView.UrlArgument("machineType", machineType));
        BrowserActivity.start(context, new BrowserLauncherBuilder()
                .setUrl(AppConstants.WebUrls.OPENED_RECORD_URL)
                .setUrlArguments(arguments));
    }
}
