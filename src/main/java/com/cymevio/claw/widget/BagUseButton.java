/*
 * Button that plays a zoom-in animation when pressed and a zoom-out animation when released or
 * cancelled. Both animations are loaded from anim resources and share one listener. They start
 * only while the button is enabled. The touch event is still passed to the normal button handling,
 * so clicks keep working.
 */
package com.cymevio.claw.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cymevio.claw.R;

public class BagUseButton extends AppCompatButton {
    private Animation zoomInAnimation;


    private Animation zoomOutAnimation;


    /**
     * Shared by both animations, so the end callback tells them apart by comparing the finished
     * animation against zoomOutAnimation.
     */
    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Clears the view's animation whichever animation finished, but re-enables the button
            // only after the zoom-out, that is after release.
            clearAnimation();
            if (animation == zoomOutAnimation) {
                enableButton();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    public BagUseButton(Context context) {
        super(context);
        initAnimations();
    }

    public BagUseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimations();
    }

    public BagUseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimations();
    }

    private void initAnimations() {
        zoomInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in_switch);
        // Fill-after keeps the end transform on the view when the animation finishes instead of
        // snapping back.
        zoomInAnimation.setFillAfter(true);
        zoomInAnimation.setAnimationListener(animationListener);

        zoomOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_out_switch);
        zoomOutAnimation.setFillAfter(true);
        // The zoom-out is forced to 200 ms, overriding any duration in its resource.
        zoomOutAnimation.setDuration(200);
        zoomOutAnimation.setAnimationListener(animationListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_BUTTON_PRESS: {
                startAnimationIfEnabled(zoomInAnimation);
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_BUTTON_RELEASE: {
                startAnimationIfEnabled(zoomOutAnimation);
                break;
            }
        }
        return super.onTouchEvent(event);
    }

    private void enableButton() {
        setEnabled(true);
    }


    /**
     * A disabled button shows neither animation; its touches still reach the superclass handler.
     */
    private synchronized void startAnimationIfEnabled(Animation animation) {
        if (isEnabled()) {
            startAnimation(animation);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops any zoom in progress before the view leaves the window.
        if (zoomInAnimation != null) {
            zoomInAnimation.cancel();
        }
        if (zoomOutAnimation != null) {
            zoomOutAnimation.cancel();
        }
        super.onDetachedFromWindow();
    }

}
