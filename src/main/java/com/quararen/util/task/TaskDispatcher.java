package com.quararen.util.task;

import android.util.SparseArray;

import com.quararen.util.MainHandler;

import java.util.HashSet;
import java.util.Set;

/**
 * Runs numbered steps one after another: the action registered for a step runs on the main
 * thread when every step before it has completed, and the next step waits for
 * {@link #complete(int)} of this one. A step completed early is passed over when reached.
 */
public final class TaskDispatcher {
    private static final TaskDispatcher INSTANCE = new TaskDispatcher();

    private final SparseArray<Runnable> actions = new SparseArray<>();
    private final Set<Integer> completed = new HashSet<>();
    private int count;
    private int current;
    private boolean currentRan;

    private TaskDispatcher() {
    }

    public static TaskDispatcher getInstance() {
        return INSTANCE;
    }

    /** Starts over at step 0 with steps 0 to count - 1; registrations are kept. */
    public synchronized void start(int count) {
        this.count = count;
        current = 0;
        currentRan = false;
        completed.clear();
        advance();
    }

    public synchronized void register(int step, Runnable action) {
        actions.put(step, action);
        if (step == current) {
            advance();
        }
    }

    public synchronized void complete(int step) {
        completed.add(step);
        advance();
    }

    private void advance() {
        while (current < count && completed.contains(current)) {
            current++;
            currentRan = false;
        }
        Runnable action = current < count && !currentRan ? actions.get(current) : null;
        if (action != null) {
            currentRan = true;
            actions.remove(current);
            MainHandler.runOnUiThread(action);
        }
    }
}
