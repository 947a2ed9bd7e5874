/*
 * Base for bottom-anchored dialogs: onStart styles the dialog window from hooks that subclasses
 * can override for background, width, height and gravity. subscribe keeps track of RxJava
 * subscriptions so that onDestroyView can dispose of any that are still running. Each subscription
 * is observed on the main thread and removes itself from the tracked list when it errors or
 * completes. A dismiss listener set from outside is called after the framework's own dismiss
 * handling.
 */
package com.cymevio.claw.ui.nim;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.cymevio.claw.R;
import com.cymevio.claw.utils.AsyncUtils;
import com.cymevio.claw.utils.ValueHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class BaseDialogFragment extends AppCompatDialogFragment {
    /**
     * Simple name of the runtime subclass, so each subclass gets its own value without declaring
     * it again.
     */
    protected final String tag = getClass().getSimpleName();

    /**
     * 当前的订阅，任务完成或出错后移除，onDestroyView 时全部解除
     */
    private List<Disposable> subscriptions = new ArrayList<>();

    /**
     * Stays null unless it is set, and onDismiss checks for null before calling it.
     */
    public DialogInterface.OnDismissListener dismissListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists only once the dialog has been created, which has happened by
        // onStart.
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setBackgroundDrawable(getBackground());
        window.setWindowAnimations(R.style.BottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        // Zero turns off the dimming behind the dialog, so the screen under it keeps full
        // brightness.
        params.dimAmount = 0f;//背景透明度0f
        // The defaults give a full-width, content-height sheet pinned to the bottom; subclasses
        // change this by overriding getWidth, getHeight and getGravity.
        params.width = getWidth();
        params.height = getHeight();
        params.gravity = getGravity();
        window.setAttributes(params);
    }

    protected final Window getWindow() {
        return getDialog().getWindow();
    }

    protected Drawable getBackground() {
        return new ColorDrawable(Color.WHITE);
    }

    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    /**
     * These shorter overloads pass null for the callbacks they leave out, and the four-argument
     * form skips any callback that is null.
     */
    public <T> Disposable subscribe(Observable<T> observable) {
        return subscribe(observable, null, null, null);
    }

    public <T> Disposable subscribe(Observable<T> observable, Consumer<Throwable> onError) {
        return subscribe(observable, null, onError, null);
    }

    public <T> Disposable subscribe(Observable<T> observable, Consumer<T> onNext, Consumer<Throwable> onError) {
        return subscribe(observable, onNext, onError, null);
    }

    public <T> Disposable subscribe(Observable<T> observable, Consumer<T> onNext, Consumer<Throwable> onError, Action onComplete) {
        // The holder lets the error and completion lambdas find their own Disposable, which exists
        // only after subscribe has returned.
        final ValueHolder<Disposable> subValue = new ValueHolder<>();
        Disposable subscription = observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (onNext != null) {
                        onNext.accept(o);
                    }
                }, e -> {
                    if (onError != null) {
                        onError.accept(e);
                    }
                    // Removing the subscription on terminal events stops the list from holding
                    // finished work, while onNext leaves it in place.
                    Disposable sub = subValue.getValue();
                    subscriptions.remove(sub);
                }, () -> {
                    if (onComplete != null) {
                        onComplete.run();
                    }
                    Disposable sub = subValue.getValue();
                    subscriptions.remove(sub);
                });
        subscriptions.add(subscription);
        subValue.setValue(subscription);
        return subscription;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops further callbacks, so none of them removes from the list while it is
        // being iterated. The list is then cleared for a recreated view.
        for (Disposable subscription : subscriptions) {
            subscription.dispose();
        }
        subscriptions.clear();
    }

    /**
     * 在主线程执行 runnable，当前已在主线程时直接执行
     */
    protected final void runOnMainThread(Runnable runnable) {
        // Compares loopers: off the main thread the runnable is handed to AsyncUtils, and on it
        // the runnable runs synchronously before this method returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AsyncUtils.runOnMainThread(runnable);
        } else {
            runnable.run();
        }
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The framework's dismissal runs first, then the external listener receives the same
        // dialog.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
