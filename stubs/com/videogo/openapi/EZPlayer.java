// Stand-in for the Ezviz EZOpenSDK (camera video device, not served): a player that reports its stream started (message 102) and draws
// nothing.
package com.videogo.openapi;

import android.os.Handler;
import android.view.SurfaceHolder;

public class EZPlayer {
    private static final int MSG_REALPLAY_PLAY_SUCCESS = 102;

    private Handler handler;
    private boolean playing;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setSurfaceHold(SurfaceHolder holder) {
    }

    public boolean startRealPlay() {
        playing = true;
        if (handler != null) {
            handler.sendEmptyMessage(MSG_REALPLAY_PLAY_SUCCESS);
        }
        return true;
    }

    public boolean stopRealPlay() {
        playing = false;
        return true;
    }

    public boolean setAudioOnly(boolean audioOnly) {
        return true;
    }

    public boolean pausePlayback() {
        return playing;
    }

    public boolean resumePlayback() {
        return playing;
    }

    /** No quality report: nothing is streamed. */
    public String getQosReportEx() {
        return null;
    }

    public void release() {
        playing = false;
        handler = null;
    }
}
