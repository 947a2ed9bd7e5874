/*
 * A FrameLayout that, when a touch goes down, asks its parent not to intercept the rest of that
 * gesture. It then still hands each event to the normal FrameLayout handling but always reports
 * the event as consumed.
 */
package com.cymevio.claw.ui.level.upgrade;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class LevelCenterItemLayout extends FrameLayout {
    public LevelCenterItemLayout(@NonNull Context context) {
        super(context);
    }

    public LevelCenterItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LevelCenterItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
       switch (event.getAction()){
           case MotionEvent.ACTION_DOWN:
               getParent().requestDisallowInterceptTouchEvent(true);
               break;
           default:
               break;
       }
        if(!super.onTouchEvent(event)){
        }
        // Returning true whatever the superclass returned keeps this view as the target of the
        // gesture, so it goes on receiving the MOVE and UP events that follow the DOWN.
        return true;
    }
}
