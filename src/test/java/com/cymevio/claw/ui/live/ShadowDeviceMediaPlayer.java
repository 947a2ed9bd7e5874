package com.cymevio.claw.ui.live;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * A phone's MediaPlayer: a call its state does not allow (start before any source) reports an
 * error as the device does, where Robolectric's default goes on without media and fails.
 */
@Implements(MediaPlayer.class)
public class ShadowDeviceMediaPlayer extends ShadowMediaPlayer {
    @Implementation
    @Override
    protected void __constructor__() {
        super.__constructor__();
        setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
    }
}
