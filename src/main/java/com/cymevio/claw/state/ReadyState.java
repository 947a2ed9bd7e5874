package com.cymevio.claw.state;

/**
 * Which of the room's two camera streams have started playing.
 */
public enum ReadyState {
    Unready, FrontReady, RightReady, AllReady
}
