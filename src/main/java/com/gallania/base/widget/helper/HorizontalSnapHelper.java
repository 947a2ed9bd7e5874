/*
 * Snaps a horizontal list so the item nearest its left edge lines up leftOffset pixels from that
 * edge, while item 0 lines up flush. findSnapView picks the target view and
 * calculateDistanceToFinalSnap turns it into a scroll distance. Layout managers that are not
 * LinearLayoutManager fall back to the inherited snapping.
 */
package com.gallania.base.widget.helper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quararen.util.DensityUtil;
import com.quararen.util.Logger;

public class HorizontalSnapHelper extends LinearSnapHelper {

    /**
     * Reused by every call to calculateDistanceToFinalSnap. out[1] is never assigned, so it stays
     * 0 and the snap never scrolls vertically.
     */
    private int[] out = new int[2];
    private int leftOffset = 0;

    public HorizontalSnapHelper(int offset) {
        this.leftOffset = DensityUtil.dp2px(offset);
    }

    @Nullable @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int pos = layoutManager.getPosition(targetView);
        int dLeft = layoutManager.getDecoratedLeft(targetView);
        int dRight = layoutManager.getDecoratedRight(targetView);
        int dMeasure = layoutManager.getDecoratedMeasuredWidth(targetView);
        Logger.log("count:" + layoutManager.getChildCount() + " pos:" + pos + "  dLeft:" + dLeft + "  dRight:" + dRight + "  dMeasure:" + dMeasure + "  width:" + targetView.getWidth() + "  height:" + targetView.getHeight());
        // Item 0 scrolls by its full decorated left, so it ends up flush with the edge. Every
        // other position ends up at leftOffset. For example, dLeft 50 with leftOffset 16 scrolls
        // 34.
        if(pos == 0){
            out[0] = dLeft;
        }else if(pos == layoutManager.getChildCount() - 1){
            out[0] = dLeft - leftOffset;
        }else{
            out[0] = dLeft - leftOffset;
        }

        return out;
    }

    @Nullable @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        View snapView = null;
        if(layoutManager instanceof LinearLayoutManager) {
            int firstChildPos = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            if(firstChildPos != RecyclerView.NO_POSITION){
                snapView = layoutManager.findViewByPosition(firstChildPos);
                int dLeft = layoutManager.getDecoratedLeft(snapView);
                int dRight = layoutManager.getDecoratedRight(snapView);
                int dMeasure = layoutManager.getDecoratedMeasuredWidth(snapView);
                Logger.log("firstChild:" + firstChildPos + " dLeft:" + dLeft + "  dRight:" + dRight + "  dMeasure:" + dMeasure + "  width:" + snapView.getWidth() + "  height:" + snapView.getHeight());

                // Snap to the next item when the first visible one is mostly scrolled out
                if(dRight < dMeasure / 2 || dRight <= 0){
                    snapView = layoutManager.findViewByPosition(firstChildPos + 1);
                }
            }

        }else{
           return super.findSnapView(layoutManager);
        }

        return snapView;

    }



}
