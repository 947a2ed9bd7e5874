/*
 * On every move event, reports to a DragActionListener whether the finger has travelled more than
 * 200 px vertically since touch-down while the list was at its top when the drag began. atTop is
 * set by a scroll listener when a drag starts and the list cannot scroll up. It is cleared
 * whenever content scrolls toward the end or resetAtTop is called.
 */
package com.cymevio.claw.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomRecyclerView extends RecyclerView {

    private float lastTouchY;
    private DragActionListener dragListener;
    private boolean atTop;
    OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Recomputed on every state change, so it is true only while a drag that began at the
            // top is in progress.
            atTop = newState == SCROLL_STATE_DRAGGING && !canScrollVertically(-1);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // dy > 0 means the list moved toward later items, so it is no longer at the top.
            if (dy > 0) {
                resetAtTop();
            }
        }
    };

    public CustomRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        addOnScrollListener(scrollListener);
    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        final float y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Distance from the down point in either direction: down at y 800 and a move to
                // 550 gives 250, which passes the 200 threshold when atTop is set.
                int movedY = Math.abs((int) (lastTouchY - y));
                if (dragListener != null) {
                    dragListener.onDragAction(movedY > 200 && atTop);
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    public void resetAtTop() {
        this.atTop = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // init already registered the listener, so removing it first keeps it from being added
        // twice after attach.
        removeOnScrollListener(scrollListener);
        addOnScrollListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrollListener != null) {
            removeOnScrollListener(scrollListener);
        }
    }

    public void setDragActionListener(DragActionListener listener) {
        this.dragListener = listener;
    }

    public interface DragActionListener {
        void onDragAction(boolean showGuide);
    }
}
