package com.cymevio.claw.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.cymevio.claw.R;

/**
 * A centred dialog around one content view, set from a layout or handed in.
 */
public class ConfirmDialog extends Dialog {

    private View contentView;

    public ConfirmDialog(Context context) {
        this(context, R.style.TranslucentDialog);
    }

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** Inflates the layout as this dialog's content. */
    public void setContentLayout(int layoutRes) {
        setCustomView(LayoutInflater.from(getContext()).inflate(layoutRes, null));
    }

    public void setCustomView(View view) {
        contentView = view;
        setContentView(view);
    }

    /** The content view, or null before one is set. */
    public View getContentView() {
        return contentView;
    }

    public void setDismissCallback(DialogInterface.OnDismissListener callback) {
        setOnDismissListener(callback);
    }
}
