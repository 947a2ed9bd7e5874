// Stand-in for azoft CarouselLayoutManager (not served): lays the adapter's items out in one row or
// column around a centre item, optionally in a circle, lets a PostLayoutListener scale and move each one
// by its distance from the centre, and reports the centre item when scrolling settles.
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    private final boolean circleLayout;
    private final List<OnCenterItemSelectionListener> selectionListeners = new ArrayList<>();
    private PostLayoutListener postLayoutListener;
    private int maxVisibleItems = 2;
    private int itemSize;
    private int scrollOffset;
    private int pendingPosition = RecyclerView.NO_POSITION;
    private int lastCenter = RecyclerView.NO_POSITION;

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        this.orientation = orientation;
        this.circleLayout = circleLayout;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        this.postLayoutListener = postLayoutListener;
        requestLayout();
    }

    /** How many items are laid out on each side of the centre one. */
    public void setMaxVisibleItems(int maxVisibleItems) {
        this.maxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    public void addOnItemSelectionListener(OnCenterItemSelectionListener listener) {
        selectionListeners.add(listener);
    }

    public int getCenterItemPosition() {
        int count = getItemCount();
        if (count == 0 || itemSize == 0) return RecyclerView.NO_POSITION;
        int center = Math.round(scrollOffset / (float) itemSize);
        return circleLayout ? ((center % count) + count) % count : Math.max(0, Math.min(count - 1, center));
    }

    /** The scroll that brings the nearest item to the centre. */
    int getOffsetToCenter() {
        if (itemSize == 0) return 0;
        return Math.round(scrollOffset / (float) itemSize) * itemSize - scrollOffset;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL && getChildCount() > 0;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL && getChildCount() > 0;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        int target = scrollOffset + delta;
        if (!circleLayout) {
            target = Math.max(0, Math.min((getItemCount() - 1) * itemSize, target));
        }
        int consumed = target - scrollOffset;
        scrollOffset = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        int delta = position * itemSize - scrollOffset;
        if (circleLayout && getItemCount() > 0) {
            int span = getItemCount() * itemSize;
            delta = ((delta % span) + span) % span;
            if (delta > span / 2) delta -= span;
        }
        if (orientation == HORIZONTAL) {
            recyclerView.smoothScrollBy(delta, 0);
        } else {
            recyclerView.smoothScrollBy(0, delta);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        if (itemSize == 0) {
            View first = recycler.getViewForPosition(0);
            measureChildWithMargins(first, 0, 0);
            itemSize = orientation == HORIZONTAL ? getDecoratedMeasuredWidth(first) : getDecoratedMeasuredHeight(first);
            recycler.recycleView(first);
        }
        if (pendingPosition != RecyclerView.NO_POSITION) {
            scrollOffset = pendingPosition * itemSize;
            pendingPosition = RecyclerView.NO_POSITION;
        }
        fill(recycler);
        notifyCenter();
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        if (count == 0 || itemSize == 0) return;
        float center = scrollOffset / (float) itemSize;
        int centerPosition = Math.round(center);
        for (int i = -maxVisibleItems; i <= maxVisibleItems; i++) {
            int position = centerPosition + i;
            if (!circleLayout && (position < 0 || position >= count)) continue;
            View view = recycler.getViewForPosition(((position % count) + count) % count);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            float diff = position - center;
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            if (orientation == HORIZONTAL) {
                left += Math.round(diff * itemSize);
            } else {
                top += Math.round(diff * itemSize);
            }
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            if (postLayoutListener != null) {
                ItemTransformation transformation = postLayoutListener.transformChild(view, diff, orientation);
                view.setScaleX(transformation.scaleX);
                view.setScaleY(transformation.scaleY);
                view.setTranslationX(transformation.translationX);
                view.setTranslationY(transformation.translationY);
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            notifyCenter();
        }
    }

    private void notifyCenter() {
        int center = getCenterItemPosition();
        if (center != lastCenter) {
            lastCenter = center;
            for (OnCenterItemSelectionListener listener : selectionListeners) {
                listener.onCenterItemChanged(center);
            }
        }
    }

    public interface PostLayoutListener {
        ItemTransformation transformChild(View child, float itemPositionToCenterDiff, int orientation);
    }

    public interface OnCenterItemSelectionListener {
        void onCenterItemChanged(int adapterPosition);
    }
}
