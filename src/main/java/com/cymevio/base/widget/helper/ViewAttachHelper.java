/*
 * Routes Runnables through the target view's post queue while the view is marked attached, and
 * through a shared main-looper Handler otherwise. The attached flag is not detected here: the
 * owning view must forward its onAttachedToWindow and onDetachedFromWindow calls.
 */
package com.cymevio.base.widget.helper;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * 判断View 是否已经被添加了Window
 */
public class ViewAttachHelper {

    /**
     * 参数传入一个View , 可以判断View是否被绑定到Window 。
     */
    public static ViewAttachHelper newInstance(View view) {
        return new ViewAttachHelper(view);
    }

    /**
     * Shared by every instance, and it posts to the main thread.
     */
    public static final Handler mH = new Handler(Looper.getMainLooper());
    private View target;
    private boolean isAttach; // 是否绑定window

    public ViewAttachHelper(View target) {
        this.target = target;
    }

    /**
     * 统一执行handler
     */
    public void post(Runnable runnable) {
        // Before onAttachedToWindow is forwarded, and after onDetachedFromWindow, runnables go to
        // mH.
        if (isAttach) {
            target.post(runnable);
        } else {
            mH.post(runnable);
        }
    }

    /**
     * 标记 View 已经被开始绑定
     */
    public void onAttachedToWindow() {
        isAttach = true;
    }

    /**
     * 标记 View 已经解除绑定
     */
    public void onDetachedFromWindow() {
        isAttach = false;
    }

    /**
     * view 是否已经被绑定到一个 window
     */
    public boolean isAttach() {
        return isAttach;
    }

}
