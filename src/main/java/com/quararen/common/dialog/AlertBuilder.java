package com.quararen.common.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A message dialog with a positive and a negative button, built and shown in one chain:
 * {@code new AlertBuilder(context).setMessage(..).setPositiveButton(..).setNegativeButton(..).show()}.
 */
public class AlertBuilder extends AlertDialog.Builder {

    public AlertBuilder(Context context) {
        super(context);
    }
}
