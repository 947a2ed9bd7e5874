/*
 * A RecyclerView whose onInterceptTouchEvent returns false for every event, so it never takes a
 * gesture away from a child view and touches are offered to the children first.
 */
package com.cymevio.claw.ui.level.upgrade;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class LevelCenterRecycleView extends RecyclerView {

    public LevelCenterRecycleView(Context context) {
        super(context);
    }

    public LevelCenterRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LevelCenterRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The switch has only a default branch, so DOWN, MOVE, UP and every other action all
        // return false.
        switch (e.getAction()){
            default:
                return false;
        }
    }
}
