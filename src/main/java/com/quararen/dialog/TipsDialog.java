package com.quararen.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * One tip at a time: a title (may be null), a message and one button whose click goes to the
 * listener. A new tip replaces the one showing.
 */
public class TipsDialog {

    private final Context context;
    private AlertDialog dialog;

    public TipsDialog(Context context) {
        this.context = context;
    }

    public void show(CharSequence title, CharSequence message, DialogInterface.OnClickListener listener) {
        dismiss();
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, listener)
                .show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
