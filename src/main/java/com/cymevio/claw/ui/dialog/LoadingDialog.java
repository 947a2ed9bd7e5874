/*
 * Modal loading indicator: an AlertDialog with a spinning icon that neither back nor an outside
 * touch closes by default. The rotation animator is built on the first show, reused afterwards,
 * and ended on dismiss.
 */
package com.cymevio.claw.ui.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.cymevio.claw.R;

public class LoadingDialog {

    private AlertDialog dialog;
    private ImageView loadingIcon;
    ObjectAnimator rotateAnimator;

    public LoadingDialog(Context context) {
        ensureDialog(context);
    }

    /**
     * Builds the dialog once; later calls find it non-null.
     */
    private void ensureDialog(Context context) {
        if (dialog == null) {
            View content = View.inflate(context, R.layout.dialog_upload_loading, null);
            loadingIcon = content.findViewById(R.id.loading);
            dialog = new AlertDialog.Builder(context)
                    .setView(content).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
    }

    public void show() {
        if (dialog != null) {
            // Rotation starts before the dialog appears, so the icon is already turning when
            // visible.
            startRotation(loadingIcon);
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // The animator is ended only when a showing dialog was dismissed.
            if (rotateAnimator != null) {
                rotateAnimator.end();
            }
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Lets a caller relax the non-cancelable default set in ensureDialog.
     */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    private void startRotation(View view) {
        if (rotateAnimator == null) {
            // One full turn every 1600 ms at constant speed, restarting from 0 until end() is
            // called.
            rotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
            rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setDuration(1600);
        }
        rotateAnimator.start();
    }
}
