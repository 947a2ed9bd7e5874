/*
 * Animates its text as an integer counting from one value to another over 300 ms. Callers set the
 * bounds with setRange and then call playAnimation. One ValueAnimator is built on first use and
 * reused with new values. A small state field tracks running versus cancelled so that a new play
 * can cut off one already in progress.
 */
package com.cymevio.claw.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 递增或者递减的动画TextView
 */
public class AniAddTextView extends AppCompatTextView {
    private static final int STATE_IDLE = 0;
    private static final int STATE_RUNNING = 1;
    private static final int STATE_CANCELLED = 2;

    private int endValue = 0;
    private int startValue = 0;

    private ValueAnimator animator;
    private int state = STATE_IDLE;

    public AniAddTextView(Context context) {
        super(context);
    }

    public AniAddTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AniAddTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Listeners are attached only when the animator is first built; later plays just swap the int
     * range, so the listeners are never added twice.
     */
    private void startAnimation() {
        if (animator == null) {
            animator = ValueAnimator.ofInt(startValue, endValue);
            animator.addUpdateListener(animation -> {
                float fraction = animation.getAnimatedFraction();
                // Each frame writes the animated integer as text; for example, setRange(10, 20)
                // shows 10, then rising values, ending at 20.
                setEffectText("" + ((int) animation.getAnimatedValue()));
                if (fraction >= 1 && isIdleState()) {
                    clearAnimation();
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    state = STATE_CANCELLED;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    clearAnimation();
                }
            });
        } else {
            animator.setIntValues(startValue, endValue);
        }
        animator.setDuration(300);
        animator.start();
    }

    private void setEffectText(CharSequence text) {
        setText(text);
    }

    private boolean isRunningState() {
        return state == STATE_RUNNING;
    }

    private boolean isIdleState() {
        return state == STATE_IDLE;
    }

    public void playAnimation() {
        if (isRunningState()) {
            if (animator != null && animator.isRunning()) {
                // Cancelling reports to onAnimationCancel, which marks the state cancelled, so the
                // running state has to be set after this call, as the next line does.
                animator.cancel();
            }
        }
        state = STATE_RUNNING;
        startAnimation();
    }

    public void setRange(int startValue, int endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // Dropping the animator means the next playAnimation builds a new one with fresh
            // listeners.
            animator.cancel();
            animator = null;
        }
    }
}
