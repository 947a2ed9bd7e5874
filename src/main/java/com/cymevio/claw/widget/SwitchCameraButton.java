/*
 * Image button that plays the in and out animations supplied by its AnimationImageButton parent.
 * startShowAnimation sets the showing flag, which must be true before playAnimationOut does
 * anything; reset stops any running animation but leaves that flag as it is.
 */
package com.cymevio.claw.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.cymevio.claw.widget.anim.view.AnimationImageButton;

public class SwitchCameraButton extends AnimationImageButton {
    private boolean showing;

    public SwitchCameraButton(Context context) {
        super(context);
    }

    public SwitchCameraButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchCameraButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startShowAnimation() {
        showing = true;
        startAnimation(getAnimationIn());
    }

    public void cancelAnimationIn() {
        // Cancels only an in-animation that exists and has started; a null or unstarted one is
        // left alone.
        if (getAnimationIn() != null && getAnimationIn().hasStarted()) {
            getAnimationIn().cancel();
        }
    }

    public void playAnimationOut() {
        // the out animation only runs once the show animation has been started
        if (showing && getAnimationOut() != null) {
            startAnimation(getAnimationOut());
        }
    }

    /** Stops whatever animation runs, leaving the button where it stands. */
    public void reset() {
        clearAnimation();
    }
}
