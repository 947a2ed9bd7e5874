/*
 * A GridView that measures tall enough to show all its rows, so its parent, not the grid, handles
 * any scrolling.
 */
package com.cymevio.claw.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 设置为不可以滚动
 */
public class NoScrollGridView extends GridView {
    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with Integer.MAX_VALUE >> 2 fits in the spec's 30 size bits and acts as an
        // unbounded height; the width spec passes through unchanged.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
