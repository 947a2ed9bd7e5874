package com.cymevio.claw.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Coin counter of the daily sign-in: startCount counts the shown number up over the range given to
 * setCountRange.
 */
public class CoinCountView extends AppCompatTextView {

    private int from;
    private int to;

    public CoinCountView(Context context) {
        super(context);
    }

    public CoinCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoinCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCountRange(int from, int to) {
        this.from = from;
        this.to = to;
    }

    /**
     * Counts from the range's start to its end in 500 ms, ending on the end value.
     */
    public void startCount() {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(500);
        animator.addUpdateListener(animation -> setText(String.valueOf(animation.getAnimatedValue())));
        animator.start();
    }
}
