/*
 * Snaps a horizontally scrolling RecyclerView so the chosen item settles leftOffset pixels from
 * the left edge, while item 0 settles flush at the left. findSnapView keeps the first visible item
 * if at least half of its decorated width is still on screen, and otherwise picks the next one.
 * calculateDistanceToFinalSnap then turns that view into a horizontal scroll distance. Both
 * methods log their measurements through Logger.
 */
package com.cymevio.base.widget.helper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearSnapHelper;
import android.view.View;

import com.quararen.util.Logger;

import com.quararen.util.DensityUtil;

/**
 * 横向滑动时吸附到左侧偏移位置
 *
 */

public class HorizontalSnapHelper extends LinearSnapHelper {

    /**
     * The same array is returned on every call. Only index 0 is ever written, so the vertical
     * distance stays at its initial 0.
     */
    private int[] out = new int[2];
    private int leftOffset = 0;

    /**
     * leftOffset is given in dp and converted to pixels once, here.
     */
    public HorizontalSnapHelper(int leftOffset) {
        this.leftOffset = DensityUtil.dp2px(leftOffset);
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int position = layoutManager.getPosition(targetView);
        // 最左的距离
        int dLeft = layoutManager.getDecoratedLeft(targetView);
        // 最右的距离
        int dRight = layoutManager.getDecoratedRight(targetView);
        int dMeasure = layoutManager.getDecoratedMeasuredWidth(targetView);

        Logger.log("count:" + layoutManager.getItemCount() + " pos:" + position + "  dLeft:" + dLeft + "  dRight:" + dRight + "  dMeasure:" + dMeasure + "  width:" + targetView.getWidth() + "  height:" + targetView.getHeight());

        // 第一个直接滑到最左端，其余的留出左侧偏移
        if (position == 0) {
            // Scrolling by dLeft moves the decorated left edge to x = 0; e.g. dLeft 30 scrolls 30
            // px.
            out[0] = dLeft;
        } else if (position == layoutManager.getItemCount() - 1) {
            // The last-item branch gives the same result as the general case. E.g. dLeft 50 with
            // leftOffset 16 px scrolls 34, which leaves the item 16 px from the left.
            out[0] = dLeft - leftOffset;
        } else {
            out[0] = dLeft - leftOffset;
        }

        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            int firstChildPos = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            if (firstChildPos == RecyclerView.NO_POSITION) {
                return null;
            }
            View firstChild = layoutManager.findViewByPosition(firstChildPos);
            // 最左的距离
            int dLeft = layoutManager.getDecoratedLeft(firstChild);
            // 最右的距离
            int dRight = layoutManager.getDecoratedRight(firstChild);
            int dMeasure = layoutManager.getDecoratedMeasuredWidth(firstChild);

            Logger.log("firstChild:" + firstChildPos + " dLeft:" + dLeft + "  dRight:" + dRight + "  dMeasure:" + dMeasure + "  width:" + firstChild.getWidth() + "  height:" + firstChild.getHeight());
            // dRight is how much of the item still shows past x = 0. E.g. with width 200, dRight
            // 120 passes because 120 >= 100 and keeps this item, while dRight 80 moves on to the
            // next one.
            if (dRight >= dMeasure / 2 && dRight > 0) {
                return firstChild;
            } else {
                // findViewByPosition returns null if the next position is not laid out, and then
                // no view is snapped.
                return layoutManager.findViewByPosition(firstChildPos + 1);
            }
        }
        // Managers that are not LinearLayoutManager fall back to LinearSnapHelper's own choice.
        return super.findSnapView(layoutManager);
    }

}
