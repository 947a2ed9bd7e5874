/*
 * Reacts only to scroll-state changes: each time scrolling comes to rest, it checks whether the
 * list sits at its top or bottom edge and tells the listener. The mode limits which edges count,
 * and a single stop calls the listener at most once.
 */
package com.cymevio.claw.ui.nim;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A list that asks for more rows when it is scrolled to the end its {@link Mode} names.
 */
public class AutoRefreshListView extends ListView {

    public enum Mode {
        START, END, BOTH
    }

    public interface OnRefreshListener {
        void onRefreshFromStart();

        void onRefreshFromEnd();
    }

    /**
     * START by default, so only the top edge triggers until setMode is called.
     */
    private Mode mode = Mode.START;
    private OnRefreshListener refreshListener;

    public AutoRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Checks run only when scrolling stops, a listener is set and at least one row is
                // laid out, so an empty list never asks for more.
                if (scrollState == SCROLL_STATE_IDLE && refreshListener != null && getChildCount() > 0) {
                    // The top is reached when row 0 is first and its top edge is not above the
                    // list's; row 0 at a top of -5 px is still scrolled, so there is no call.
                    if (mode != Mode.END && getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= 0) {
                        refreshListener.onRefreshFromStart();
                    } else if (mode != Mode.START && ListViewUtils.isAtBottom(AutoRefreshListView.this)) {
                        refreshListener.onRefreshFromEnd();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }
}
