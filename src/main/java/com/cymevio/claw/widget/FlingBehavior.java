/*
 * An AppBarLayout behavior that turns nested scrolling into direction events: it accepts every
 * nested scroll, sums the consumed vertical distance and, once the sum reaches a small threshold,
 * posts a Flags event on EventBusTop saying whether the current step had positive dy, at most once
 * per 300 ms. Fling callbacks are forwarded to two public hooks that return false.
 */
package com.cymevio.claw.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.cymevio.base.event.EventBusTop;
import com.cymevio.claw.utils.events.Flags;

public class FlingBehavior extends AppBarLayout.Behavior {

    private int accumulatedDy = 0;
    private int lastDy;
    private static final int SCROLL_THRESHOLD = 3;
    private long lastEventTime;
    private static final int SCROLL_INTERVAL_MS = 300;

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        return true;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        lastDy = dyConsumed;
        //累加统计移动距离
        if (Math.abs(accumulatedDy) >= SCROLL_THRESHOLD) {
            long now = System.currentTimeMillis();
            if (now - lastEventTime > SCROLL_INTERVAL_MS) {
                EventBusTop.getDefault().post(new Flags(dyConsumed > 0));
                lastEventTime = now;
            }
            accumulatedDy = 0;
        } else {
            accumulatedDy += dyConsumed;
        }
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        return handleNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY) {
        return handleNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    // 不处理 pre-fling，交由默认流程
    public boolean handleNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appBarLayout, @NonNull View target, float velocityX, float velocityY) {
        return false;
    }

    /**
     * Returning false reports the fling as not consumed by this behavior; subclasses can override
     * this and handleNestedPreFling to take flings over.
     */
    public boolean handleNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appBarLayout, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    public FlingBehavior() {
    }

    /**
     * CoordinatorLayout uses this (Context, AttributeSet) constructor when the behavior is named
     * in a layout attribute.
     */
    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
