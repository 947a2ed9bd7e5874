/*
 * A LinearLayoutManager that passes every focus search it intercepts, with the focused view and
 * direction, to an optional listener. It then runs the normal search. Despite its name, the
 * callback fires on focus searches, not on child attachment.
 */
package com.cymevio.claw.ui.displaycase;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;

public class DispalycaseLayoutManager extends LinearLayoutManager {

    public DispalycaseLayoutManager(Context context) {
        super(context);
    }

    public DispalycaseLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public DispalycaseLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private OnChildAttachListener listener;

    public void setOnChildAttachListener(OnChildAttachListener listener) {
        this.listener = listener;
    }

    @Override
    public View onInterceptFocusSearch(View changed, int direction) {
        // With no listener set, the behaviour is plain LinearLayoutManager. The listener only
        // observes and cannot change the view that is returned.
        if(listener!=null)
            listener.onChildAttached(changed,direction);
        return super.onInterceptFocusSearch(changed, direction);
    }

    /**
     * The view is the currently focused view, and direction is the View focus constant given to
     * onInterceptFocusSearch.
     */
    public interface OnChildAttachListener {
        void onChildAttached(View view, int direction);
    }
}
