/*
 * GridLayoutManager that steers D-pad focus in TV grids. onInterceptFocusSearch handles left and
 * right edges by notifying OnFocusSearchFailedListener and keeping focus. For up and down it
 * targets the item one span count away; if that item is off screen, it smooth-scrolls there,
 * records pendingFocusPosition and keeps focus. The scroll listener added by the RecyclerView
 * constructor focuses the pending item once scrolling goes idle, so deferred focus only completes
 * with that constructor. onFocusSearchFailed covers what the framework search could not resolve.
 * isFirstRow and isLastRow classify positions by summed span sizes, and header items get default
 * handling.
 */
package com.cymevio.claw.tv.focus;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cymevio.claw.util.ViewPositionHelper;

/**
 * 继承GridLayoutManager，加入焦点解除回调
 */

public class FocusGridLayoutManager extends GridLayoutManager {

    /**
     * Raised when focus cannot move further in the grid. recycler and state are null when it comes
     * from onInterceptFocusSearch.
     */
    public interface OnFocusSearchFailedListener {
        void onFocusSearchFailed(View focused, int focusDirection, RecyclerView.Recycler recycler, RecyclerView.State state);
    }

    /**
     * May be null, and each call site checks it.
     */
    private OnFocusSearchFailedListener focusSearchListener;

    /**
     * NO_POSITION means no focus is waiting. It is set by onInterceptFocusSearch or
     * setPendingFocusPosition and read when scrolling becomes idle.
     */
    private int pendingFocusPosition = RecyclerView.NO_POSITION;
    private RecyclerView attachedRecyclerView;

    public FocusGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FocusGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Only this constructor adds the idle listener; the others leave attachedRecyclerView null.
     */
    public FocusGridLayoutManager(Context context, int spanCount, RecyclerView recyclerView) {
        super(context, spanCount);
        attachedRecyclerView = recyclerView;
        attachedRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Waiting for idle lets the smooth scroll lay the target out; findViewByPosition
                // gives null if it is still off screen. The position is not cleared here, so each
                // later idle retries until a key press resets it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //如果有等待聚焦的动作
                    if (pendingFocusPosition != RecyclerView.NO_POSITION) {
                        //获取待获取焦点的View
                        View newFocusView = findViewByPosition(pendingFocusPosition);
                        //如果获取焦点View不为空，且当前未聚焦焦点，则手动为其聚焦
                        if (newFocusView != null && !newFocusView.isFocused()) {
                            newFocusView.requestFocus();
                        }
                    }
                }
            }
        });
    }

    public FocusGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    //外部调用，设置焦点待获取的位置
    public void setPendingFocusPosition(int position) {
        pendingFocusPosition = position;
    }

    @Override
    public View onFocusSearchFailed(View focused, int direction,
                                   RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Item 0 moving left keeps focus, and items for which isSpecialItem holds keep the result
        // of super.onFocusSearchFailed. Otherwise the listener is told, and items in the first or last row keep
        // focus.
        View result = super.onFocusSearchFailed(focused, direction, recycler, state);
        //第一个item按左键移动时，焦点保持在原控件
        if (getPosition(ViewPositionHelper.getItemView(focused)) == 0 && direction == View.FOCUS_LEFT) {
            // Returning the focused view keeps focus in place instead of letting it leave the
            // grid.
            result = focused;
        } else {
            if (isSpecialItem(focused)) {
                // For headers this recomputes the same super result that was already held.
                result = super.onFocusSearchFailed(focused, direction, recycler, state);
            } else {
                if (focusSearchListener != null) {
                    //当系统抓取焦点失败时，抛回给UI处理
                    focusSearchListener.onFocusSearchFailed(focused, direction, recycler, state);
                }
                Log.d("onFocusSearchFailed", "onFocusSearchFailed" + direction + "   " + isFirstRow(getPosition(ViewPositionHelper.getItemView(focused))) + "   " + isLastRow(getPosition(ViewPositionHelper.getItemView(focused))));
                //在第一排或最后一排时，原控件继续获取焦点
                if (isFirstRow(getPosition(ViewPositionHelper.getItemView(focused))) || isLastRow(getPosition(ViewPositionHelper.getItemView(focused)))) {
                    result = focused;
                }
            }
        }
        return result;

    }

    public void setFocusSearchListener(OnFocusSearchFailedListener listener) {
        this.focusSearchListener = listener;
    }

    //该方法会在FOCUS_LEFT, FOCUS_UP, FOCUS_RIGHT, FOCUS_DOWN，四个方向键调用时执行
    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        if (isSpecialItem(focused)) {
            return super.onInterceptFocusSearch(focused, direction);
        }

        final int count = getItemCount();

        //1.获取当前焦点所在位置
        int fromPos = getPosition(ViewPositionHelper.getItemView(focused));
        int lastVisibleItemPos = findLastVisibleItemPosition();
        int firstVisibileItemPos = findFirstVisibleItemPosition();

        //2.根据方向，计算可能获取到焦点的目标item
        switch (direction) {
            //左右移动，直接采取系统默认方案，若到达边界，再出一个解除焦点回调
            case View.FOCUS_RIGHT:
                // In a vertical grid with span count 4 and single-span items, positions 3, 7 and
                // 11 are the last column, so a right press stops there.
                if (isLastRow(fromPos)) {
                    if (focusSearchListener != null) {
                        //到达边界时，抛回给UI处理
                        focusSearchListener.onFocusSearchFailed(focused, View.FOCUS_RIGHT, null, null);
                    }
                    return focused;
                }
                // Clears any earlier target so a stale position is not focused at the next idle.
                pendingFocusPosition = RecyclerView.NO_POSITION;
                break;
            case View.FOCUS_LEFT:
                if (isFirstRow(fromPos)) {
                    if (focusSearchListener != null) {
                        //到达边界时，抛回给UI处理
                        focusSearchListener.onFocusSearchFailed(focused, View.FOCUS_LEFT, null, null);
                    }
                    return focused;
                }
                pendingFocusPosition = RecyclerView.NO_POSITION;
                break;
            //上下移动, 计算目标位置
            case View.FOCUS_DOWN:
                // fromPos shifts by getSpanCount(); e.g. from 5 with getSpanCount() = 4, down targets 9 and up targets
                // 1.
                fromPos += getSpanCount();
                break;
            case View.FOCUS_UP:
                // Up from the first row goes negative, e.g. 2 - 4 = -2, and the range check below
                // then rejects it.
                fromPos -= getSpanCount();
                break;
            default:
                pendingFocusPosition = RecyclerView.NO_POSITION;
                break;
        }
        Log.i("zzz", "onInterceptFocusSearch , fromPos = "+fromPos+" , count = "+count+" , lastVisibleItemPos = "+lastVisibleItemPos);
        //若目标item在边界内但不在可见范围，滚动到该位置并记录
        if (((fromPos < count && fromPos > lastVisibleItemPos)) || ((fromPos >= 0 && fromPos < firstVisibileItemPos))) {
            ((RecyclerView) ViewPositionHelper.getItemView(focused).getParent()).smoothScrollToPosition(fromPos);
            // E.g. visible 0..11, count 20, span count 4: moving down from 9 targets 13, which is
            // past 11, so the grid scrolls and remembers 13. Left and right leave fromPos inside
            // the visible range, so the else branch clears it.
            pendingFocusPosition = fromPos;
        } else {
            pendingFocusPosition = RecyclerView.NO_POSITION;
        }
        //此处可以新增拦截焦点的逻辑，此时pendingFocusPosition会被自动聚焦

        if (pendingFocusPosition == RecyclerView.NO_POSITION) {
            // With no pending target, the default search picks the neighbouring view.
            return super.onInterceptFocusSearch(focused, direction);
        }
        // Focus stays on the current view during the scroll, and the idle listener moves it
        // afterwards.
        return focused;
    }

    //是否为特殊类型的Item
    private boolean isSpecialItem(View focused) {
        // Only the HEADER_VIEW type counts as special.
        if (getItemViewType(ViewPositionHelper.getItemView(focused)) == BaseQuickAdapter.HEADER_VIEW) {
            return true;
        }
        return false;
    }

    /**
     * 焦点移到第n个
     */
    public void requestFocusAt(int pendingFocusPosition) {
        //如果获取焦点的值是可见的
        int firstVisiblePos = findFirstVisibleItemPosition();
        int lastVisiblePos = findLastVisibleItemPosition();

        // Positions outside findFirstVisibleItemPosition()..findLastVisibleItemPosition() are ignored, and nothing is scrolled.
        if (pendingFocusPosition > lastVisiblePos || pendingFocusPosition < firstVisiblePos) {
            return;
        } else {
            View newFocusView = findViewByPosition(pendingFocusPosition);

            // The view can still be null if the position is within range but not laid out.
            if (newFocusView != null) {
                newFocusView.requestFocus();
            }
        }
    }

    /**
     * itemIndex sums the spans of items 0..position, so the cost grows with position. With
     * single-span items and getSpanCount() = 4, vertical treats itemIndex 1, 5, 9 as first, and horizontal
     * treats itemIndex up to 4 as first.
     */
    public boolean isFirstRow(int position) {
        GridLayoutManager.SpanSizeLookup spanSizeLookup = getSpanSizeLookup();
        int spanCountPerRow = getSpanCount();
        int itemIndex = 0;
        for (int i = 0; i <= position; i ++) {
            itemIndex += spanSizeLookup.getSpanSize(i);
        }

        if (isVerticalOrientation()) {
            // Remainder 1 marks a row start only for single-span items; e.g. with span count 4, a
            // span-2 item at position 0 gives itemIndex 2 and returns false.
            if (itemIndex % getSpanCount()== 1) {
                return true;
            } else {
                return false;
            }
        }

        // E.g. with span count 4 and single-span items, positions 0 to 3 give itemIndex 1 to 4 and
        // return true, while position 4 gives 5 and returns false.
        if (itemIndex <= spanCountPerRow) {
            return true;
        }
        return false;
    }

    /**
     * Vertical treats an itemIndex that is a multiple of getSpanCount() as last, e.g. 4 or 8 with getSpanCount() = 4.
     */
    public boolean isLastRow(int position) {
        GridLayoutManager.SpanSizeLookup spanSizeLookup = getSpanSizeLookup();
        int spanCountPerRow = getSpanCount();
        int count = getItemCount();
        int itemIndex = 0;
        for (int i = 0; i <= position; i ++) {
            itemIndex += spanSizeLookup.getSpanSize(i);
        }

        if (isVerticalOrientation()) {
            // A multiple of the span count marks an item that ends a row, e.g. single-span
            // positions 3 and 7 with span count 4.
            if (itemIndex % getSpanCount() == 0) {
                return true;
            } else {
                return false;
            }
        }

        // Size of the final group, counted as a full group when count divides evenly. E.g. count
        // 10 with getSpanCount() = 4 gives 2, so itemIndex above 8 is last; count 8 gives 4, so itemIndex
        // above 4 is last.
        int restRowItemCount = count % spanCountPerRow;
        restRowItemCount = restRowItemCount == 0 ? spanCountPerRow: restRowItemCount;
        if (itemIndex > (count - restRowItemCount)) {
            return true;
        }
        return false;
    }

    private boolean isVerticalOrientation() {
        return getOrientation() == LinearLayoutManager.VERTICAL;
    }
}
