/*
 * Holds either a state code or an x, y, z triple; each constructor sets only its own fields, and
 * the coordinates also have getters and setters.
 */
package com.cymevio.claw.utils.events;

public class IndexedState {
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_DONE = 3;

    /**
     * Stays -1 when the coordinate constructor is used, while the code constructor leaves x, y and
     * z at 0.
     */
    public int code = -1;
    public int x, y, z;

    public IndexedState(int code) {
        this.code = code;
    }

    public IndexedState(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getZ() {
        return z;
    }

    public void setZ(int z) {
        this.z = z;
    }
}
