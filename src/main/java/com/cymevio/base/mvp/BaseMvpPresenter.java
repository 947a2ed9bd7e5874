/*
 * Base presenter that holds its view between attach and detach and treats a null view as finished.
 * getActivityHandler and getLifecycle both go through the view, so they return null before attach
 * or after detach. registEventBus subscribes or unsubscribes the presenter on the bus from
 * EventBusTop.
 */
package com.cymevio.base.mvp;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.util.Logger;

import com.quararen.base.ActivityHandler;
import com.cymevio.base.event.EventBusTop;

public abstract class BaseMvpPresenter<V extends IBaseView> implements IBasePresenter<V>, MvpPresenter<V> {
    protected V view;

    public abstract boolean initData(Intent intent);

    /**
     * EventBus throws when an already registered subscriber registers again, hence the
     * isRegistered checks; repeated calls are therefore harmless.
     */
    protected void registEventBus(boolean status) {
        if (status) {
            if (!EventBusTop.getDefault().isRegistered(this)) {
                EventBusTop.getDefault().register(this);
            }
        } else {
            if (EventBusTop.getDefault().isRegistered(this)) {
                EventBusTop.getDefault().unregister(this);
            }
        }
    }

    @Override
    public ActivityHandler getActivityHandler() {
        if (isFinish()) {
            Logger.warn("you must call attach first or ui has finish");
            return null;
        }
        return view.getActivityHandler();
    }

    /**
     * The lifecycle of the screen the view belongs to; null while detached.
     */
    public Lifecycle getLifecycle() {
        ActivityHandler handler = getActivityHandler();
        // Yields null unless the activity context implements LifecycleOwner.
        return handler != null && handler.getActivityContext() instanceof LifecycleOwner
                ? ((LifecycleOwner) handler.getActivityContext()).getLifecycle() : null;
    }

    public boolean isFinish() {
        return view == null;
    }

    @Override
    public void attach(V view) {
        this.view = view;
    }

    @Override
    public void detach() {
        view = null;
    }
}
