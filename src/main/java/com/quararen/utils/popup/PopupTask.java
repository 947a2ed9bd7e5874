package com.quararen.utils.popup;

/**
 * A popup waiting for its turn in {@link PopupQueue}.
 */
public interface PopupTask {
    void show();
}
