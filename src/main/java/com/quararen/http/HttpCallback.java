package com.quararen.http;

import android.arch.lifecycle.Lifecycle;
import android.util.Log;

import com.quararen.base.ActivityHandler;
import com.quararen.base.http.HttpFinishInfo;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

/**
 * Receives one call's outcome on the main thread: onSuccess with the reply's data parsed into T
 * (the whole envelope when T is a BaseBean), or onError; then onFinish in both cases. A callback
 * made with a lifecycle or a screen that is destroyed by then gets nothing.
 */
public abstract class HttpCallback<T> {
    private static final String TAG = "HttpCallback";

    private Lifecycle lifecycle;
    private ActivityHandler activityHandler;
    private HttpFinishInfo finishInfo;
    private Subscription call;

    public HttpCallback() {
    }

    public HttpCallback(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public HttpCallback(ActivityHandler activityHandler) {
        this.activityHandler = activityHandler;
    }

    public abstract void onSuccess(T data);

    public void onError(Throwable e) {
        Log.w(TAG, "request failed: " + e);
    }

    public void onFinish(HttpFinishInfo info) {
    }

    /**
     * Cancels the call this callback waits for; it then gets nothing.
     */
    public void onCancel() {
        if (call != null) {
            call.unsubscribe();
            HttpClient.getInstance().requestQueue.remove(call);
        }
    }

    /**
     * How the call ended (code and message); set before onSuccess or onError is called.
     */
    public HttpFinishInfo getErrorBean() {
        return finishInfo;
    }

    /**
     * T as the subclasses give it, followed through their type variables; Object when raw.
     */
    Type getDataType() {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> type = getClass();
        while (type != HttpCallback.class) {
            Type parent = type.getGenericSuperclass();
            type = type.getSuperclass();
            if (parent instanceof ParameterizedType) {
                Type[] arguments = ((ParameterizedType) parent).getActualTypeArguments();
                for (int i = 0; i < arguments.length; i++) {
                    Type argument = bound.containsKey(arguments[i]) ? bound.get(arguments[i]) : arguments[i];
                    bound.put(type.getTypeParameters()[i], argument);
                }
            }
        }
        Type data = bound.get(HttpCallback.class.getTypeParameters()[0]);
        return data instanceof Class || data instanceof ParameterizedType ? data : Object.class;
    }

    void attach(Subscription subscription) {
        call = subscription;
    }

    @SuppressWarnings("unchecked")
    void deliverSuccess(Object data, HttpFinishInfo info) {
        if (isAlive()) {
            finishInfo = info;
            onSuccess((T) data);
            onFinish(info);
        }
    }

    void deliverFailure(Throwable e, HttpFinishInfo info, boolean notifyError) {
        if (isAlive()) {
            finishInfo = info;
            if (notifyError) {
                onError(e);
            }
            onFinish(info);
        }
    }

    private boolean isAlive() {
        return (lifecycle == null || lifecycle.getCurrentState() != Lifecycle.State.DESTROYED)
                && (activityHandler == null || !activityHandler.isDestroyed());
    }
}
