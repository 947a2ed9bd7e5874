/*
 * An image button that plays the animation from R.anim.zoom_in_switch when a touch goes down and
 * the one from R.anim.zoom_out_switch when it is lifted or cancelled. Both animations are loaded
 * once during construction. Each touch goes through playAnimation, which asks canAnimate and calls
 * onAnimationPrepare before starting. The end listeners clear the view's animation and then call
 * the matching end hook. Subclasses shape the behaviour only through these overridable hooks, and
 * both animations are cancelled when the view leaves its window.
 */
package com.cymevio.claw.widget.anim.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cymevio.claw.R;

public class AnimationImageButton extends AppCompatImageButton {

    private Animation animationIn;
    private Animation animationOut;

    /**
     * Runs when the release animation finishes: it detaches the animation from the view first,
     * then lets subclasses react through onAnimationOutEnd.
     */
    private SimpleAnimationListener outListener = new SimpleAnimationListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
            AnimationImageButton.this.clearAnimation();
            AnimationImageButton.this.onAnimationOutEnd();
        }
    };

    /**
     * Runs when the press animation finishes; it calls the base listener before clearing the
     * animation and notifying subclasses through onAnimationInEnd.
     */
    private SimpleAnimationListener inListener = new SimpleAnimationListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
            super.onAnimationEnd(animation);
            AnimationImageButton.this.clearAnimation();
            AnimationImageButton.this.onAnimationInEnd();
        }
    };

    public AnimationImageButton(Context context) {
        this(context, null);
    }

    public AnimationImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors delegate here, so every construction path loads both animations.
     */
    public AnimationImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimations();
    }

    private void initAnimations() {
        animationIn = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in_switch);

        // Fill-after holds the final transformation once the animation ends, until clearAnimation
        // is called on the view.
        animationIn.setFillAfter(true);
        animationIn.setAnimationListener(inListener);

        animationOut = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_out_switch);

        animationOut.setFillAfter(true);
        animationOut.setAnimationListener(outListener);
    }

    public Animation getAnimationIn() {
        return animationIn;
    }

    public Animation getAnimationOut() {
        return animationOut;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_CANCEL is grouped with release so the button still plays its release animation
        // when the gesture is taken away.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_BUTTON_PRESS:
                playAnimation(animationIn);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_BUTTON_RELEASE:
                playAnimation(animationOut);
                break;
            default:
                break;
        }
        // The event is always passed to the superclass, so animating never consumes it and normal
        // click handling still happens.
        return super.onTouchEvent(event);
    }

    private synchronized void playAnimation(Animation animation) {
        if (canAnimate()) {
            onAnimationPrepare();
            // View.startAnimation replaces the current animation, so a release during the press
            // animation switches straight to the release animation.
            startAnimation(animation);
        }
    }

    /**
     * 子类根据自身情况可以重写 阻止动画
     */
    public boolean canAnimate() {
        return true;
    }

    /**
     * 动画开始前被调用
     * 子类可以覆写,改变动画中的一些量
     **/
    public void onAnimationPrepare() {

    }

    /**
     * 动画开始结束时被调用
     * 子类可以覆写
     **/
    public void onAnimationInEnd() {

    }

    /**
     * 动画结束时被调用
     * 子类可以覆写
     **/
    public void onAnimationOutEnd() {

    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling before detaching stops either animation from continuing after the view has
        // left its window.
        if (animationIn != null) {
            animationIn.cancel();
        }
        if (animationOut != null) {
            animationOut.cancel();
        }
        super.onDetachedFromWindow();
    }
}
