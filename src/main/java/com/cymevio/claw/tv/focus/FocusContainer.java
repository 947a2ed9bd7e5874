package com.cymevio.claw.tv.focus;

/**
 * A layout whose focus changes are reported to a listener.
 */
public interface FocusContainer {
    void setFocusChangedListener(OnFocusChangedListener focusChangedListener);
}
