package com.cymevio.claw.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cymevio.claw.R;

import io.reactivex.Observable;

/**
 * Builds the app's confirm dialogs: a title, a message and one or two buttons. A button press
 * reports its index to the listener, then closes the dialog. Returns null without a context.
 */
public class DialogHelper {

    public static final int NEGATIVE = 0;
    public static final int POSITIVE = 1;

    /** One button; null text shows the default confirm text. */
    public static ConfirmDialog createConfirmDialog(Context context, String message, String confirm,
                                                    DialogClickListener listener) {
        return createConfirmDialog(context, null, message, null, 0, confirm, 0, listener);
    }

    public static ConfirmDialog createConfirmDialog(Context context, String title, String message,
                                                    String negative, String positive,
                                                    DialogClickListener listener) {
        return createConfirmDialog(context, title, message, negative, 0, positive, 0, listener);
    }

    /**
     * A zero colour keeps the layout's colour. Empty button text shows the default text; a null
     * negative text leaves only the positive button.
     */
    public static ConfirmDialog createConfirmDialog(Context context, String title, String message,
                                                    String negative, int negativeColor,
                                                    String positive, int positiveColor,
                                                    DialogClickListener listener) {
        if (context == null) {
            return null;
        }
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setContentLayout(R.layout.dialog_center_confirm);
        View view = dialog.getContentView();
        TextView titleTv = view.findViewById(R.id.title_tv);
        titleTv.setText(title);
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.content_tv)).setText(message);
        TextView negativeTv = view.findViewById(R.id.cancel_tv);
        negativeTv.setVisibility(negative == null ? View.GONE : View.VISIBLE);
        setButton(negativeTv, TextUtils.isEmpty(negative) ? context.getString(R.string.cancel) : negative,
                negativeColor, NEGATIVE, dialog, listener);
        setButton(view.findViewById(R.id.confirm_tv), TextUtils.isEmpty(positive) ? context.getString(R.string.confirm) : positive,
                positiveColor, POSITIVE, dialog, listener);
        return dialog;
    }

    /**
     * A two-button confirm dialog, shown on subscription; emits the button pressed, after running
     * onConfirm for the positive one.
     */
    public static Observable<Integer> confirm(Context context, String message, String positive,
                                              String negative, Runnable onConfirm) {
        return Observable.create(emitter -> createConfirmDialog(context, null, message, negative, positive,
                (which, dialog) -> {
                    if (which == POSITIVE) {
                        onConfirm.run();
                    }
                    emitter.onNext(which);
                    emitter.onComplete();
                }).show());
    }

    private static void setButton(TextView button, String text, int color, int which,
                                  ConfirmDialog dialog, DialogClickListener listener) {
        button.setText(text);
        if (color != 0) {
            button.setTextColor(color);
        }
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(which, dialog);
            }
            dialog.dismiss();
        });
    }
}
