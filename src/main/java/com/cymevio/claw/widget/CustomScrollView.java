/*
 * Runs horizontal scrolls through its own Scroller with a linear interpolator, so a scroll moves
 * at constant speed for a caller-chosen duration. An OnScrollEndListener is told once each such
 * scroll finishes. On each frame computeScroll applies the next Scroller position and requests
 * another frame until the Scroller is done.
 */
package com.cymevio.claw.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.Scroller;

public class CustomScrollView extends HorizontalScrollView {

    private Scroller scroller;

    private boolean scrolling = false;
    private OnScrollEndListener onScrollEndListener;

    public CustomScrollView(Context context) {
        super(context);
        scroller = new Scroller(context,new LinearInterpolator());
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context,new LinearInterpolator());
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context,new LinearInterpolator());
    }

    public void smoothScrollTo(int destX, int destY, int duration){
        // Converts the target into offsets: at scrollX 100, a destX of 400 gives dx 300.
        int scrollX = destX - getScrollX();
        int scrollY = destY - getScrollY();
        startScroll(scrollX, scrollY, duration);
    }

    public void startScroll(int dx, int dy, int duration){
        scroller.startScroll(getScrollX(), getScrollY(), dx, dy, duration);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()){
            // The flag records that a Scroller run was active, so the end listener fires once on
            // the first frame after it stops and not on later idle frames.
            scrolling = true;
            scrollTo(scroller.getCurrX(),scroller.getCurrY());
            postInvalidate();
        }else if (scrolling){
            scrolling = false;
            if (onScrollEndListener != null){
                onScrollEndListener.onScrollEnd();
            }
        }
        super.computeScroll();
    }

    public void setOnScrollEndListener(OnScrollEndListener listener){
        this.onScrollEndListener = listener;
    }

    public interface OnScrollEndListener{
        void onScrollEnd();
    }
}
