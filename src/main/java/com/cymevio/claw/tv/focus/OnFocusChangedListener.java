package com.cymevio.claw.tv.focus;

import android.view.View;

/**
 * Told when a focus layout gains or loses focus.
 */
public interface OnFocusChangedListener {
    void onFocusChanged(boolean hasFocus, View view);
}
