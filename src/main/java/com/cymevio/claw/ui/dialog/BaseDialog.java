/*
 * Base for app dialogs: wraps a platform Dialog whose content is a data-binding layout supplied by
 * the subclass, and passes this wrapper into that binding. The constructor runs a fixed sequence
 * of inflate, bind, onPreInit, set content, onViewCreated, install show and dismiss forwarding,
 * then onPostInit, so subclasses hook into those steps. Callers register their own listeners
 * through the setters, and a weak-reference handler can dismiss the dialog from a queued message.
 */
package com.cymevio.claw.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;

import com.cymevio.claw.R;

import java.lang.ref.WeakReference;

/**
 * app基类Dialog,包含主要的Dialog操作，提供统一的调用
 */
public abstract class BaseDialog<Binding extends ViewDataBinding> extends BaseObservable {

    /**
     * Message code on which DialogHandler dismisses the dialog if its activity is still alive.
     */
    protected static final int MSG_CHECK_DISMISS = 0x1002;

    protected Binding binding;
    protected Dialog dialog;
    protected FragmentActivity activity;
    protected DialogHandler handler;

    /**
     * Forwarded to from the Dialog's own listeners, so setting these never replaces the internal
     * hooks.
     */
    DialogInterface.OnDismissListener onDismissListener;
    DialogInterface.OnShowListener onShowListener;

    public BaseDialog(FragmentActivity context) {
        this(context, R.style.TranslucentDialog);
    }

    public BaseDialog(FragmentActivity context, int theme) {
        activity = context;
        handler = new DialogHandler(context, this);
        dialog =new Dialog(context, theme);

        // getLayoutId runs inside the base constructor, before subclass field initializers, so it
        // must not depend on subclass state. The root is null because setContentView attaches the
        // view afterwards.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false);
        // 19: binding variable id that receives this dialog
        binding.setVariable(19, this);

        onPreInit();

        dialog.setContentView(binding.getRoot());

        onViewCreated();

        dialog.setOnShowListener(d -> notifyShow());
        dialog.setOnDismissListener(d -> notifyDismiss());

        onPostInit();
    }

    protected void onPreInit() {

    }

    protected void onViewCreated() {

    }

    protected void onPostInit() {

    }

    protected void notifyShow() {
        if (onShowListener != null) {
            onShowListener.onShow(dialog);
        }
    }

    protected void notifyDismiss() {
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }

    }


    public Context getContext() {
        return activity;
    }


    protected abstract int getLayoutId();

    /**
     * A null activity counts as destroyed; API 17 and above asks the activity, older versions ask
     * its support FragmentManager.
     */
    protected boolean isActivityDestroyed() {
        if (activity == null) return true;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return activity.isDestroyed();
        } else {
           return activity.getSupportFragmentManager().isDestroyed();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void setOnShowListener(DialogInterface.OnShowListener onShowListener) {
        this.onShowListener = onShowListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }


    public void show() {

        // Repeated calls while already showing do nothing.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void cancel() {
        dialog.cancel();
    }

    public void dismiss() {

        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // Clearing the queue stops a pending MSG_CHECK_DISMISS from firing after this dismissal.
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Static and holding only weak references, so queued messages don't keep the dialog or
     * activity reachable; created without a Looper, it runs on the looper of the thread that built
     * the dialog.
     */
    public static class DialogHandler extends Handler {
        private WeakReference<FragmentActivity> activityRef;
        private WeakReference<BaseDialog> dialogRef;

        public DialogHandler(FragmentActivity context, BaseDialog dialog) {
            activityRef = new WeakReference<>(context);
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CHECK_DISMISS:
                    // Skips the dismissal when the dialog has been collected or its activity is
                    // destroyed.
                    if (dialogRef != null && dialogRef.get() != null && !dialogRef.get().isActivityDestroyed()) {
                        if (dialogRef.get() != null) {
                            dialogRef.get().dismiss();
                        }
                    }
                    break;
            }
        }
    }
}
