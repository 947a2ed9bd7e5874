package com.cymevio.claw.widget.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * The app's alert dialog builder: a message with a positive and a negative button.
 */
public class DialogBuilder extends AlertDialog.Builder {

    public DialogBuilder(Context context) {
        super(context);
    }
}
