/*
 * Sets the horizontal gaps around each RecyclerView item: every item gets a right gap of devide,
 * the first item also gets a start gap on its left, and the last item's right gap becomes end
 * instead. The default values are raw pixels; only the three-argument constructor converts from
 * dp.
 */
package com.gallania.base.widget.helper;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quararen.util.DensityUtil;
import com.quararen.util.Logger;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    int start = 20;
    int end = 20;
    int devide = 10;

    public HorizontalItemDecoration() {
    }

    /**
     * Arguments are in dp and are converted to pixels once, here, so getItemOffsets works only in
     * pixels.
     */
    public HorizontalItemDecoration(float start, float end, float devide) {
        this.start = DensityUtil.dp2px(start);
        this.end = DensityUtil.dp2px(end);
        this.devide = DensityUtil.dp2px(devide);
    }

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The adapter position and the adapter's item count decide whether this view is first,
        // last, both or neither.
        int childIndex = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if(adapter != null){
            int childCount = adapter.getItemCount();
            outRect.right = devide;
            if(childIndex == 0){
                outRect.left = start;
                outRect.right = devide;
            }

            // With a single item, index 0 is also count - 1, so that item gets left = start and
            // right = end.
            if(childIndex == childCount - 1){
               outRect.right = end;
            }

            Logger.debug("debug", "--->getItemOffsets()--childIndex:" + childIndex + ",childCount=" + childCount);
        }


    }
}
