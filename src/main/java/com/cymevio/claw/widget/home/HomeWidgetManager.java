package com.cymevio.claw.widget.home;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

/**
 * Turns the home page's entrance icons over, one after another every {@link #FLIP_INTERVAL} ms,
 * while the page is resumed and the icons are shown.
 */
public class HomeWidgetManager {
    static final long FLIP_INTERVAL = 3000L;
    private static final HomeWidgetManager INSTANCE = new HomeWidgetManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SparseArray<GvMenuViewKt> menus = new SparseArray<>();
    private boolean iconShown;
    private int iconCount;
    private int next;
    private boolean resumed;

    private final Runnable flipRunnable = new Runnable() {
        @Override
        public void run() {
            GvMenuViewKt menu = menus.get(next);
            if (menu != null) {
                menu.flip();
            }
            next = iconCount == 0 ? 0 : (next + 1) % iconCount;
            handler.postDelayed(this, FLIP_INTERVAL);
        }
    };

    private HomeWidgetManager() {
    }

    public static HomeWidgetManager getInstance() {
        return INSTANCE;
    }

    public void setIconShown(boolean iconShown) {
        this.iconShown = iconShown;
        restart();
    }

    public void setIconCount(int iconCount) {
        this.iconCount = iconCount;
        next = 0;
    }

    /** The menu icon at this position; a later one at the same position replaces it. */
    void register(int index, GvMenuViewKt menu) {
        menus.put(index, menu);
    }

    public void resume() {
        resumed = true;
        restart();
    }

    public void pause() {
        resumed = false;
        handler.removeCallbacks(flipRunnable);
    }

    private void restart() {
        handler.removeCallbacks(flipRunnable);
        if (resumed && iconShown) {
            handler.postDelayed(flipRunnable, FLIP_INTERVAL);
        }
    }
}
