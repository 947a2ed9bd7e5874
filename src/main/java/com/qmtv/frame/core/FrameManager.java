package com.qmtv.frame.core;

import com.quararen.frame.activity.ActivityManager;

/**
 * Entry to the screen frame; {@link #release()} closes it down before the process exits.
 */
public final class FrameManager {
    private static final FrameManager INSTANCE = new FrameManager();

    private FrameManager() {
    }

    public static FrameManager getInstance() {
        return INSTANCE;
    }

    /** Finishes every open activity. */
    public void release() {
        ActivityManager.getInstance().finishAll();
    }
}
