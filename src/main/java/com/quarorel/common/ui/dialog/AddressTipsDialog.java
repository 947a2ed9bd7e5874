/*
 * Shows a dialog whose message is the address's tip pieces rendered by RichTextHelper.parse;
 * because it is not cancelable, back and outside taps leave it open and only OK closes it, passing
 * the same address to onConfirm.
 */
package com.quarorel.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.quarorel.common.ui.text.RichTextHelper;
import com.cymevio.claw.models.AddressItem;
import com.cymevio.claw.utils.ValueCallback2;

/**
 * Shows the server's notes on a saved address; confirming hands the address on.
 */
public class AddressTipsDialog {

    public static void show(Context context, AddressItem address, ValueCallback2<AddressItem> onConfirm) {
        new AlertDialog.Builder(context)
                .setMessage(RichTextHelper.parse(context, address.getMsgTips()))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm.onValue(address))
                .show();
    }
}
