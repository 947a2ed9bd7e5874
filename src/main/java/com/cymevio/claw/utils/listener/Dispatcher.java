/*
 * Lazily created singleton that keeps a list of StateListeners and forwards each onStart, onPause
 * and onStop to all of them in registration order. Callers reach it through getListener to fire
 * events or getRegistry to manage listeners, and both return the same instance.
 */
package com.cymevio.claw.utils.listener;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class Dispatcher implements ListenerRegistry,StateListener {
    public static final long SHORT_DELAY_MS = 7000L;
    public static final long LONG_DELAY_MS = 30000L;

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private volatile static Dispatcher INSTANCE;
    @NonNull
    private List<StateListener> listeners = new ArrayList<>();

    private Dispatcher() {
    }

    public static StateListener getListener(){
        return getInstance();
    }
    public static ListenerRegistry getRegistry(){
        return getInstance();
    }

    private static Dispatcher getInstance() {
        if (INSTANCE == null) {
            synchronized (Dispatcher.class) {
                if (INSTANCE == null) {
                    INSTANCE = new Dispatcher();
                }
            }
        }
        return INSTANCE;
    }


    @Override
    public void addListener(StateListener listener) {
        // Duplicates are kept and each entry is notified; remove drops only the first match.
        listeners.add(listener);
    }

    @Override
    public void removeListener(StateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onStart() {
        // Listeners must not add or remove entries inside a callback, because changing the list
        // during this loop throws ConcurrentModificationException.
        for(StateListener listener:listeners){
            listener.onStart();
        }
    }

    @Override
    public void onPause() {
        for(StateListener listener:listeners){
            listener.onPause();
        }
    }

    @Override
    public void onStop() {
        for(StateListener listener:listeners){
            listener.onStop();
        }
    }
}
