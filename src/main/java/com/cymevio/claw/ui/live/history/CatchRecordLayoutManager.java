/*
 * Overrides focus search at the list's edges. Up on the first row or Down on the last row is
 * passed to DpadNavigationHelper, and focus stays on the current row. Right is also reported to
 * the helper, but the normal search still runs. The last row comes from itemCount, which the owner
 * must update through setItemCount whenever the data changes.
 */
package com.cymevio.claw.ui.live.history;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import com.cymevio.claw.util.DpadNavigationHelper;

/**
 * 处理上下左右箭头在获得焦点的边界问题
 */
public class CatchRecordLayoutManager extends LinearLayoutManager {

    /**
     * Number of records as last set by setItemCount; it starts at 0 and is not read from the
     * adapter.
     */
    private int itemCount;

    public CatchRecordLayoutManager(Context context) {
        super(context);
    }

    public CatchRecordLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CatchRecordLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        int index = getPosition(focused);
        if (index == 0 && direction == View.FOCUS_UP) {
            DpadNavigationHelper.navigate(View.FOCUS_UP, focused);
            return focused;
        }
        // With itemCount 10, Down on position 9 is handed off; a stale count would make a middle
        // row act as the last one.
        if (index == itemCount - 1 && direction == View.FOCUS_DOWN) {
            DpadNavigationHelper.navigate(View.FOCUS_DOWN, focused);
            return focused;
        }
        if (direction == View.FOCUS_RIGHT) {
            DpadNavigationHelper.navigate(View.FOCUS_RIGHT, focused);
        }

        return super.onInterceptFocusSearch(focused, direction);
    }
}
