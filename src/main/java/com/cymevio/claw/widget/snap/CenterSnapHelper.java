/*
 * A LinearSnapHelper that snaps to a chosen adapter position instead of to the view nearest the
 * centre. setTargetPosition stores the position and immediately smooth-scrolls horizontally, so
 * that the target view's centre ends 73 dp right of the container centre. Vertical distance is
 * always 0, and flings are consumed so RecyclerView does not fling.
 */
package com.cymevio.claw.widget.snap;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quararen.util.DensityUtil;

public class CenterSnapHelper extends LinearSnapHelper {
    private RecyclerView recyclerView;

    private int targetPosition;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        // Keeps its own reference because scrolling below needs the RecyclerView.
        this.recyclerView = recyclerView;
    }

    public void setTargetPosition(int pos) {
        targetPosition = pos;
        // Snaps right away; if the target view is not currently laid out, findSnapView returns
        // null and nothing scrolls.
        snapToTargetExistingView();
    }

    void snapToTargetExistingView() {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View snapView = findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int[] snapDistance = calculateDistanceToFinalSnap(layoutManager, snapView);
        // Skips scrolling when the target is already in place.
        if (snapDistance != null && (snapDistance[0] != 0 || snapDistance[1] != 0)) {
            recyclerView.smoothScrollBy(snapDistance[0], snapDistance[1]);
        }
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        // Returning true tells RecyclerView the fling was handled, so no fling scroll happens.
        return true;
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];

        // out[1] is never set, so the vertical distance stays 0.
        if (layoutManager.canScrollHorizontally()) {
            out[0] = calculateDistanceToCenter(layoutManager, targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // targetPosition defaults to 0, so before any setTargetPosition call the first item is the
        // snap target.
        return layoutManager.findViewByPosition(targetPosition);
    }

    private int calculateDistanceToCenter(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView, OrientationHelper helper) {
        int childStart = helper.getDecoratedStart(targetView);
        int childSize = helper.getDecoratedMeasurement(targetView);
        int containerCenter;
        // Example: start padding 0 and total space 1000 give a centre of 500. A child starting at
        // 600 with size 200 has its centre at 700, so it is 200 away. Subtracting 73 dp (219 px at
        // density 3) gives -19, and scrolling by that leaves the child's centre 219 px right of
        // 500.
        if (layoutManager.getClipToPadding()) {
            containerCenter = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        } else {
            // Without clipToPadding, the centre is half of getEnd, which includes the padding.
            containerCenter = helper.getEnd() / 2;
        }
        int distanceToCenter = childStart + childSize / 2 - containerCenter;
        return distanceToCenter - DensityUtil.dp2px(73.0F);
    }

    private OrientationHelper mHorizontalHelper;

    private OrientationHelper getHorizontalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        // Created once and cached; it stays tied to the first layout manager it was built for.
        if (mHorizontalHelper == null) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return mHorizontalHelper;
    }
}
