package com.cymevio.pick.ui.guide;

/**
 * The cues of the guide video, in the order GuideSteps hands them out.
 */
public interface GuideListener {
    void onVideoStart();

    void onCue6();

    void onCue12();

    void onCue19();

    void onCue33();

    void onVideoEnd();
}
