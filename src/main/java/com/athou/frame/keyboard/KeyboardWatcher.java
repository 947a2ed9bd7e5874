package com.athou.frame.keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens and closes over a view's window, from how much of the window
 * the view's root no longer sees: more than a quarter of its height counts as the keyboard.
 */
public class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View view;
    private final Rect visible = new Rect();
    private Listener listener;
    private boolean shown;

    public KeyboardWatcher(View view) {
        this.view = view;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Stops watching. */
    public void release() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        listener = null;
    }

    @Override
    public void onGlobalLayout() {
        View root = view.getRootView();
        root.getWindowVisibleDisplayFrame(visible);
        int hidden = root.getHeight() - visible.bottom;
        boolean open = hidden > root.getHeight() / 4;
        if (open != shown && listener != null) {
            if (open) {
                listener.onKeyboardShow(hidden);
            } else {
                listener.onKeyboardHide();
            }
        }
        shown = open;
    }

    public interface Listener {
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide();
    }
}
