package com.cymevio.claw.ui.dialog;

import android.app.Dialog;

/**
 * A button of a {@link DialogHelper} dialog was pressed: 0 the negative one, 1 the positive one.
 */
public interface DialogClickListener {
    void onClick(int which, Dialog dialog);
}
