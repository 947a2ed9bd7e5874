/*
 * Collapses an AppBarLayout's continuous offset callbacks into three states. It calls
 * onStateChanged only when the new state differs from the previous one, so repeated offsets within
 * one state produce no callbacks.
 */
package com.cymevio.base.widget.callback;

import android.support.design.widget.AppBarLayout;

import com.quararen.util.Logger;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first offset that lands between the two ends reports nothing.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        Logger.log("onOffsetChanged","Total:"+appBarLayout.getTotalScrollRange()+"  i:"+verticalOffset);
        if (verticalOffset == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, verticalOffset,State.EXPANDED);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, verticalOffset,State.COLLAPSED);
            }
            mCurrentState = State.COLLAPSED;
        } else {
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, verticalOffset,State.IDLE);
            }
            mCurrentState = State.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, int verticalOffset, State state);
}
