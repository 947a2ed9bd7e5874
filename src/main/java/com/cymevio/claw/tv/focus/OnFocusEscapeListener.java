package com.cymevio.claw.tv.focus;

/**
 * Told when D-pad focus leaves a TV list, so the screen can hand it to its own entry.
 */
public interface OnFocusEscapeListener {
    void onFocusEscape();
}
