/*
 * Adds horizontal spacing around RecyclerView items: each item gets a right gap of devide, the
 * first item also gets a left gap of start, and the last item's right gap becomes end. The
 * no-argument constructor keeps the defaults as raw pixels, while the float constructor converts
 * dp values through DensityUtil.dp2px.
 */
package com.cymevio.base.widget.helper;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quararen.util.Logger;

import com.quararen.util.DensityUtil;

/**
 * 横向列表支持间距
 */

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Defaults of 20, 20 and 10 are used as pixels without any dp conversion.
     */
    int start = 20;
    int end = 20;
    int devide = 10;

    public HorizontalItemDecoration() {
    }

    public HorizontalItemDecoration(float start, float end, float devide) {
        this.start = DensityUtil.dp2px(start);
        this.end = DensityUtil.dp2px(end);
        this.devide = DensityUtil.dp2px(devide);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childIndex = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        int childCount = adapter.getItemCount();
        outRect.right = devide;
        if (childIndex == 0) {
            outRect.left = start;
            outRect.right = devide;
        }
        // With a single item, position 0 is both first and last, so it gets left = start and right
        // = end.
        if (childIndex == childCount - 1) {
            outRect.right = end;
        }
        Logger.debug("debug", "--->getItemOffsets()--childIndex:" + childIndex + ",childCount=" + childCount);
    }
}
