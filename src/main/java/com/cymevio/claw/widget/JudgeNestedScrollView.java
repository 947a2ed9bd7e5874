/*
 * A NestedScrollView that decides on each move whether to take over the gesture from its children
 * by comparing the horizontal and vertical distance travelled since the finger went down. Two
 * child views named by XML attributes are looked up after inflation, and moves over them are never
 * intercepted. The view listens to its own scroll changes to know whether it sits at the top, and
 * reports scroll changes and a pull-down flag to an optional ScrollChangeListener.
 */
package com.cymevio.claw.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.quararen.util.Logger;
import com.cymevio.claw.R;

public class JudgeNestedScrollView extends NestedScrollView implements NestedScrollView.OnScrollChangeListener {


    private View firstTouchView;//嵌套的第一个监听触摸事件的view
    private View secondTouchView;//嵌套的第二个监听触摸事件的view
    /**
     * Platform touch slop in pixels, read once; the move logic needs the two axis totals to differ
     * by at least this much before it commits to one.
     */
    int touchSlop;
    private boolean needScroll = true;
    private float deltaY;
    private float xDistance, yDistance, lastX, lastY;

    private int firstViewId;//嵌套的第一个view的id
    private int secondViewId;//嵌套的第二个view的id
    private boolean atTop = true;
    private ScrollChangeListener scrollChangeListener;//滚动事件监听

    public JudgeNestedScrollView(Context context) {
        this(context, null);

    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * The shorter constructors chain here, so attributes, touch slop and the self scroll listener
     * are set up whichever one is used.
     */
    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.JudgeNestedScrollView);
        firstViewId = typedArray.getResourceId(R.styleable.JudgeNestedScrollView_judgeFirstView, -1);
        secondViewId = typedArray.getResourceId(R.styleable.JudgeNestedScrollView_judgeSecondView, -1);
        typedArray.recycle();
        initTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // getResourceId returns -1 when judgeFirstView is absent, so a layout without the first id
        // fails this check and inflation throws.
        if (firstViewId > 0) {
            firstTouchView = findViewById(firstViewId);
            secondTouchView =  findViewById(secondViewId);
        } else {
            throw new IllegalArgumentException("未设置触摸事件viewId") ;
        }
    }

    private void initTouchSlop() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        setOnScrollChangeListener(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float curX = ev.getX();
                float curY = ev.getY();

                xDistance += Math.abs(curX - lastX);
                yDistance += Math.abs(curY - lastY);
                deltaY = curY - lastY;
                lastX = curX;
                lastY = curY;
                Logger.d("viewTouchTag", "JudgeNestedScrollView xDistance ：" + xDistance + "---yDistanceNew:" + yDistance);
                if (null != scrollChangeListener) {
                    // A pull-down needs scroll position 0, a downward step of at least 1.3 px
                    // since the last event, and total horizontal travel no larger than that step;
                    // it is reported on every move, over the child views too.
                    boolean isPullDown = atTop && deltaY >= 1.3 && xDistance <= deltaY;
                    scrollChangeListener.onPullDownChanged(isPullDown);
                }
                if (!isTouchInside(firstTouchView, ev) && !isTouchInside(secondTouchView, ev)) {//触摸不在两个嵌套view的区域内
                    Logger.d("viewTouchTag", "JudgeNestedScrollView xDistance > yDistance " + (xDistance > yDistance) + "  isNeedScroll：" + needScroll);
                    // Example with touchSlop 8: totals of x 20 and y 5 leave the gesture to the
                    // children; x 5 and y 20 intercept only when needScroll is true; x 12 and y 9
                    // differ by less than 8, so nothing is intercepted yet.
                    if (xDistance - yDistance >= touchSlop) {
                        return false;
                    } else if (yDistance - xDistance >= touchSlop) {

                        return needScroll;
                    } else if (Math.abs(xDistance - yDistance) < touchSlop) {

                        return false;
                    }
                    return super.onInterceptTouchEvent(ev) || needScroll;
                }
                return false;
            case MotionEvent.ACTION_DOWN:
                deltaY = yDistance = xDistance = 0f;
                lastX = ev.getX();
                lastY = ev.getY();
                // super still receives the down event so NestedScrollView can track a drag from
                // its start if a later move is intercepted.
                return super.onInterceptTouchEvent(ev);
        }

        return super.onInterceptTouchEvent(ev);
    }


    /**
     * Compares the event's raw screen coordinates with the view's on-screen position from
     * getLocationOnScreen; a null view counts as not touched.
     */
    public boolean isTouchInside(View view, MotionEvent e) {
        if (view != null) {
            int location[] = new int[2];
            view.getLocationOnScreen(location);
            int realX = location[0];
            int realY = location[1];
            if ((e.getRawX() >= realX) && (e.getRawX() <= (realX + view.getWidth()))) {//X轴触摸区域在view之内
                if ((e.getRawY() >= realY) && (e.getRawY() <= (realY +  (view.getHeight() * 2)))) {//Y轴点触摸区域在view之内
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * With false, vertical drags outside the two child views are no longer intercepted and stay
     * with the children.
     */
    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int x, int y, int oldX, int oldy) {
        // atTop is true only at scroll position 0; onInterceptTouchEvent reads it for the
        // pull-down flag.
        atTop = y == 0;
        if (y > oldy){
            atTop = false;
        }
        Logger.d("viewTouchTag", "JudgeNestedScrollView  scrollY ：" + y + "---oldScrollY:" + oldy);
        if (null != scrollChangeListener) {
            scrollChangeListener.onScrollChanged(v, x, y, oldX, oldy);
        }
    }

    public void setScrollChangeListener(ScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }

    public interface ScrollChangeListener {
        void onScrollChanged(NestedScrollView v, int x, int y, int oldX, int oldy);

        void onPullDownChanged(boolean isPullDown);
    }
}
