package com.quararen.utils.popup;

import com.quararen.util.task.TaskDispatcher;

/**
 * Shows start-up popups one at a time in step order: each waits for its step of the
 * {@link TaskDispatcher}, and whoever closes it completes that step.
 */
public final class PopupQueue {
    private static final PopupQueue INSTANCE = new PopupQueue();

    private PopupQueue() {
    }

    public static PopupQueue getInstance() {
        return INSTANCE;
    }

    public void enqueue(int step, PopupTask task) {
        TaskDispatcher.getInstance().register(step, task::show);
    }
}
