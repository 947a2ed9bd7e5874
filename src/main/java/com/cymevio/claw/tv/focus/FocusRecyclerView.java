/*
 * RecyclerView prepared for D-pad focus. Every constructor makes it focusable, turns off child and
 * padding clipping, and enables custom drawing order so the focused child is drawn last, above its
 * neighbours. getChildDrawingOrder swaps the focused child's slot with the final slot. isFirstRow
 * and isLastRow classify an adapter position by summing span sizes for grid managers, and by
 * position or orientation for linear managers. Any other manager gives false.
 */
package com.cymevio.claw.tv.focus;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cymevio.claw.util.ViewPositionHelper;

/**
 * RecyclerView Item 焦点管理
 */
public class FocusRecyclerView extends RecyclerView {

    public FocusRecyclerView(Context context) {
        super(context);
        initFocusSettings();
    }

    public FocusRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initFocusSettings();
    }

    public FocusRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFocusSettings();
    }

    private void initFocusSettings() {
        //调整绘制顺序，让焦点子元素最后绘制
        setChildrenDrawingOrderEnabled(true);
        //设置RecyclerView 可以获取焦点
        setFocusable(true);
        //设置RecyclerView 可以在触摸状态定获取焦点
        setFocusableInTouchMode(true);
        //设置RecyclerView本身不进行裁剪事件
        setClipChildren(false);
        //设置RecyclerView本身不进行padding处理
        setClipToPadding(false);

    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        //当前控件在获取焦点的时候，要将其放到当前可见的最上层绘制
        int indexOfChild = indexOfChild(getFocusedChild());
        //焦点子元素index大于等0的时候，进行处理，否则可直接返回当前循环值
        if (indexOfChild != -1) {
            // 此时的drawingPosition 是从0开始到 childCount - 1进行的循环
            // 当前焦点子元素在循环到indexOfChild的时候，将其绘制顺序替换称最上层(childCount -1) , 循环到childCount - 1 的时候，其值返回indexOfChild 完成绘制的替换
            if (indexOfChild == drawingPosition) {
                // E.g. 5 children with index 1 focused: position 1 returns 4 and position 4
                // returns 1, so the order is 0, 4, 2, 3, 1.
                return childCount - 1;
            } else if (drawingPosition == childCount - 1) {
                return indexOfChild;
            }
        }
        return drawingPosition;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key events pass through unchanged.
        return super.dispatchKeyEvent(event);
    }

    public boolean isFirstRow(int position) {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager)layoutManager;
            GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            int spanCountPerRow = gridLayoutManager.getSpanCount();
            int itemIndex = 0;
            for (int i = 0; i <= position; i ++) {
                itemIndex += spanSizeLookup.getSpanSize(i);
            }

            if (isVerticalOrientation()) {
                // In a vertical grid, an item starts a row when the spans before it are a multiple
                // of the span count. E.g. with span count 3, single-span position 3 has 3 before
                // it and returns true. This also holds for items wider than one span.
                if ((itemIndex - spanSizeLookup.getSpanSize(position)) % gridLayoutManager.getSpanCount() == 0) {
                    return true;
                } else {
                    return false;
                }
            }

            // Horizontal grid: true while the summed spans fit in one span count; e.g. with span
            // count 3, positions 0 to 2 are first.
            if (itemIndex <= spanCountPerRow) {
                return true;
            }
            return false;
        }
        if (layoutManager instanceof LinearLayoutManager) {
            if (!isVerticalOrientation()) {
                // A horizontal list treats only position 0 as first, while a vertical list treats
                // every position as first.
                return position == 0;
            }
            return true;
        }

        return false;
    }

    /**
     * For linear managers, horizontal matches only the last position and vertical always returns
     * true. Horizontal grids treat the final group as last; e.g. count 7 with getSpanCount() = 3 leaves 1, so
     * itemIndex above 6 is last.
     */
    public boolean isLastRow(int position) {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager)layoutManager;
            GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            int spanCountPerRow = gridLayoutManager.getSpanCount();
            int count = gridLayoutManager.getItemCount();
            int itemIndex = 0;
            for (int i = 0; i <= position; i ++) {
                itemIndex += spanSizeLookup.getSpanSize(i);
            }

            if (isVerticalOrientation()) {
                // Vertical grid: a row ends when the summed spans hit a multiple of the span
                // count, e.g. position 5 with span count 3.
                if (itemIndex % gridLayoutManager.getSpanCount() == 0) {
                    return true;
                } else {
                    return false;
                }
            }

            int restRowItemCount = count % spanCountPerRow;
            restRowItemCount = restRowItemCount == 0 ? spanCountPerRow: restRowItemCount;
            if (itemIndex > (count - restRowItemCount)) {
                return true;
            }
            return false;
        }
        if (layoutManager instanceof LinearLayoutManager) {
            if (!isVerticalOrientation()) {
                return position == getLayoutManager().getItemCount() - 1;
            }
            return true;
        }

        return false;
    }

    private boolean isVerticalOrientation() {
        // Gives false when no layout manager is set. GridLayoutManager passes the cast because it
        // extends LinearLayoutManager.
        return getLayoutManager() != null ? ((LinearLayoutManager) getLayoutManager()).getOrientation() == LinearLayoutManager.VERTICAL : false;
    }

    private boolean isSpecialItem(View focused) {
        // True only when the item's view type is HEADER_VIEW.
        return getLayoutManager().getItemViewType(ViewPositionHelper.getItemView(focused)) == BaseQuickAdapter.HEADER_VIEW;
    }
}
