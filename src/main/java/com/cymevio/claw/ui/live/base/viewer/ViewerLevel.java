/*
 * Three levels, each carrying an integer limit read through getLimit.
 */
package com.cymevio.claw.ui.live.base.viewer;

public enum  ViewerLevel {
    Low(99999),
    Middle(300),
    High(100);

    int limit;

    ViewerLevel(int limit) {
        this.limit = limit;
    }

    public int getLimit() {
        return limit;
    }
}
