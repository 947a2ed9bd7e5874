package com.cymevio.claw.state;

/**
 * Which of the room's two camera streams have started playing.
 */
public enum ReadyState {
    Unready, FrontReady, RightReady, AllReady;

    /** Both streams play. */
    public boolean isReady() {
        return this == AllReady;
    }

    public boolean isMainCameraReady() {
        return this == FrontReady || this == AllReady;
    }

    public boolean isSideCameraReady() {
        return this == RightReady || this == AllReady;
    }
}
