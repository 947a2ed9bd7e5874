/*
 * Stacks its children one view height apart and shows one of them by scrolling the layout itself,
 * with a Scroller animating page changes through computeScroll. dispatchTouchEvent decides from
 * the first moves whether a gesture is a vertical drag toward the other page. Once it is, the
 * children get a cancel and every later event goes to onTouchEvent, which follows the finger and
 * settles on a page on release. onPage1 is read by onLayout, by the drag base and by the callback.
 */
package com.cymevio.claw.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Two full-height pages stacked vertically (the first child above the second). Dragging up past a
 * quarter of the height (down again from the second), or switchPage, scrolls to the other page;
 * a locked layout ignores drags.
 */
public class PageSwitchLayout extends ViewGroup {

    private final Scroller scroller;
    private final int touchSlop;
    private boolean locked;
    /**
     * True while the second child is the target page. showPage flips it as soon as a switch
     * starts, not when the scroll ends.
     */
    private boolean onPage1;
    private float downX;
    private float downY;
    private boolean dragging;
    private boolean sideways;
    private SwitchCallback switchCallback;

    public PageSwitchLayout(Context context) {
        this(context, null);
    }

    public PageSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            // Each child gets the layout's full measured size exactly, so every page fills the
            // viewport.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int h = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, i * h, r - l, (i + 1) * h);
        }
        // Re-applying the scroll keeps the second page in view after a relayout or a size change.
        scrollTo(0, onPage1 ? h : 0);
    }

    public void lockPaging() {
        locked = true;
    }

    public void unlockPaging() {
        locked = false;
    }

    /** Back to the first page. */
    public void scrollToTop() {
        showPage(false);
    }

    public void switchPage() {
        showPage(!onPage1);
    }

    private void showPage(boolean page1) {
        scroller.forceFinished(true);
        // The second page sits exactly one height down, so that height is its scroll offset.
        int target = page1 ? getHeight() : 0;
        // The 300 ms scroll starts from the current position, so an interrupted drag or animation
        // carries on from where it stopped.
        scroller.startScroll(0, getScrollY(), 0, target - getScrollY(), 300);
        invalidate();
        if (page1 != onPage1) {
            onPage1 = page1;
            if (switchCallback != null) {
                switchCallback.onPageSwitched(this, page1);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * A vertical drag toward the other page is taken here, before the children and before an
     * OnTouchListener set on this layout (the room's slide listener), which keeps sideways moves.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            // Both flags reset on each DOWN. Once either is set, the MOVE branch stops
            // re-evaluating until the next gesture.
            dragging = sideways = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging && !sideways
                && !locked && getChildCount() > 1) {
            float dx = Math.abs(ev.getX() - downX);
            // Horizontal movement past the slop that is at least as large as the vertical movement
            // marks the gesture as sideways for its whole length.
            sideways = dx > touchSlop && dx >= Math.abs(ev.getY() - downY);
            // Only movement toward the other page counts: up from the first page, down from the
            // second. Example with slop 8 on the first page: a finger going from y 500 to 490
            // gives 10 > 8, so the drag starts.
            dragging = !sideways && (onPage1 ? ev.getY() - downY : downY - ev.getY()) > touchSlop;
            if (dragging) {
                // The children get a synthetic cancel, so a press or scroll already running under
                // the finger is abandoned.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                scroller.forceFinished(true);
            }
        }
        // While dragging, this event and every later one bypass the children and any
        // OnTouchListener.
        return dragging ? onTouchEvent(ev) : super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (locked || getChildCount() < 2) {
            return super.onTouchEvent(ev);
        }
        int base = onPage1 ? getHeight() : 0;
        // dy is measured from the DOWN point and is positive when the finger has moved up.
        float dy = downY - ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                // The scroll is clamped between 0 and one height, so a drag cannot go past either
                // page.
                scrollTo(0, (int) Math.max(0, Math.min(getHeight(), base + dy)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example with height 800: a release at dy 250 passes the 200 threshold and goes
                // to the second page, because dy > 0. A release at dy 150 snaps back to the
                // current page.
                boolean far = Math.abs(dy) > getHeight() / 4f;
                showPage(far ? dy > 0 : onPage1);
                return true;
        }
        return true;
    }

    public void setSwitchCallback(SwitchCallback switchCallback) {
        this.switchCallback = switchCallback;
    }

    public interface SwitchCallback {
        void onPageSwitched(PageSwitchLayout pageSwitchLayout, boolean isPage1);
    }
}
