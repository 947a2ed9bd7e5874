/*
 * A RecyclerView that claims horizontal drags from its parents. It records where a touch goes
 * down; on a move whose horizontal distance is at least the vertical distance and past the touch
 * slop, it intercepts and asks its ancestors not to intercept. For example, a move of 30 px across
 * and 10 px down with a slop of 16 is taken, but 10 px across is not. Other cases keep
 * RecyclerView's own decision, except that ACTION_UP never intercepts.
 */
package com.cymevio.claw.widget.recommend;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class ScrollRecyclerView extends RecyclerView {

    private float downX;

    private float downY;

    public ScrollRecyclerView(Context context) {
        super(context);
    }

    public ScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // super runs first for every event so RecyclerView keeps tracking the gesture's state.
        boolean intercept = super.onInterceptTouchEvent(event);
        // getAction keeps the pointer index bits, so pointer down and up events fall to the
        // default branch.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return intercept;
            case MotionEvent.ACTION_MOVE:
                // 横向滑动为主时拦截事件，不让父容器处理
                float moveX = Math.abs(event.getX() - downX);
                float moveY = Math.abs(event.getY() - downY);
                // Equal movement counts as horizontal once it passes the touch slop.
                if (moveX >= moveY && moveX > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    // Stops parents such as a vertical scroller from taking over the rest of this
                    // gesture.
                    requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return intercept;
            case MotionEvent.ACTION_UP:
                return false;
            default:
                return intercept;
        }
    }
}
