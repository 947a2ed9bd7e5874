/*
 * Floating system-message bubble: an AlertDialog placed by gravity and offsets, with title and
 * message set through data binding and an automatic close seven seconds after each show. Calls
 * that touch the window first check that the host activity is not destroyed, and the ready
 * callback fires only when notifyReady is called.
 */
package com.cymevio.claw.ui.dialog;

import android.databinding.BaseObservable;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.WindowManager;

import com.quararen.base.ActivityHandler;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.DialogOfficialMessageTipBinding;

/**
 * 系统消息气泡dialog
 */

public class MessageTipDialog extends BaseObservable {

    private static final String TAG = MessageTipDialog.class.getSimpleName();

    private AlertDialog dialog;
    private final ActivityHandler host;

    private DialogOfficialMessageTipBinding binding;

    /**
     * Kept from setup so applyWidth can change the width after show.
     */
    private WindowManager.LayoutParams windowParams;
    public DialogReadyListener callback;

    public MessageTipDialog(ActivityHandler activityHandler, int gravity, int x, int y, DialogReadyListener callback) {
        this.callback = callback;
        this.host = activityHandler;
        setupDialog(activityHandler, gravity, x, y);
    }

    private void setupDialog(ActivityHandler activityHandler, int gravity, int x, int y) {
        binding = DataBindingUtil.inflate(activityHandler.getLayInflater(), R.layout.dialog_official_message_tip, null, false);
        binding.setMessageTip(this);
        dialog = new AlertDialog.Builder(activityHandler.getActivityContext(), R.style.TipDialog)
                .setView(binding.getRoot()).create();
        if (dialog.getWindow() != null) {
            windowParams = dialog.getWindow().getAttributes();
            windowParams.gravity = gravity;
            // A negative offset leaves the window's default position on that axis.
            if (x >= 0) {
                windowParams.x = x;
            }
            if (y >= 0) {
                windowParams.y = y;
            }
        }
        // Outside touches don't close the bubble.
        dialog.setCanceledOnTouchOutside(false);
    }

    public void setMessage(CharSequence message) {
        if (!host.isDestroyed()) {
            // An empty or null message is ignored and the previous text stays, whereas setTitle
            // accepts any value.
            if (binding != null && !TextUtils.isEmpty(message)) {
                binding.messageText.setText(message);
            }
        }
    }

    public void setTitle(CharSequence title) {
        if (!host.isDestroyed()) {
            if (binding != null) {
                binding.titleText.setText(title);
            }
        }
    }

    public void show() {
        if (!host.isDestroyed()) {
            dialog.show();
            // Width is applied after show, at three quarters of the display width, e.g. 810 px on
            // a 1080 px display.
            applyWidth();
            // The timer runs on the host's decor view and dismisses only if the host survives and
            // the bubble is still showing.
            host.getWindow().getDecorView().postDelayed(() -> {
                if (!host.isDestroyed() && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }, 7000);
        }
    }

    private void applyWidth() {
        if (windowParams != null) {
            windowParams.width = (int) (0.75 * dialog.getWindow().getWindowManager()
                    .getDefaultDisplay().getWidth());
            dialog.getWindow().setAttributes(windowParams);
        }
    }

    public void notifyReady() {
        if (callback != null) {
            callback.onDialogCreated(dialog);
        }
    }

    public void dismiss() {
        if (!host.isDestroyed()) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    public interface DialogReadyListener {
        void onDialogCreated(AlertDialog dialog);
    }
}
