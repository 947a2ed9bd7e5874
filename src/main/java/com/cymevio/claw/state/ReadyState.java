package com.cymevio.claw.state;

/**
 * Which of the room's two camera streams (front and right) show a picture yet.
 */
public enum ReadyState {
    Unready, FrontReady, RightReady, AllReady
}
