/*
 * Runs a Runnable through the target view's own queue while the view is attached, and otherwise
 * through a shared main-thread Handler. The attached flag changes only when the owner forwards its
 * view's attach and detach callbacks to this helper.
 */
package com.gallania.base.widget.helper;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class ViewAttachHelper {
    private boolean isAttach;
    private View target;
    /**
     * A static Handler, so every instance shares it. It is bound to the main Looper, so runnables
     * posted while detached still run on the UI thread.
     */
    public static final Handler mH = new Handler(Looper.getMainLooper());

    public static ViewAttachHelper newInstance(View target) {
        return new ViewAttachHelper(target);
    }

    public ViewAttachHelper(View target) {
        this.target = target;
    }

    public void post(Runnable runnable) {
        if(isAttach) {
            target.post(runnable);
        }else {
            mH.post(runnable);
        }
    }

    public void onAttachedToWindow() {
        this.isAttach = true;
    }

    public void onDetachedFromWindow() {
        this.isAttach = false;
    }

    public boolean isAttach() {
        return isAttach;
    }
}
