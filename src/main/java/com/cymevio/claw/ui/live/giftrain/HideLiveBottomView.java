/*
 * Bottom control bar for the hidden room. It reports LiveType.SecondFloor and isHideRoom true to
 * LiveBottomView. HideLiveActivity uses it to store the game id on the presenter's room before
 * starting a game.
 */
package com.cymevio.claw.ui.live.giftrain;

import android.content.Context;
import android.util.AttributeSet;

import com.cymevio.claw.ui.live.LiveType;
import com.cymevio.claw.ui.live.normal.bottom.LiveBottomView;

public class HideLiveBottomView extends LiveBottomView {

    public HideLiveBottomView(Context context) {
        super(context);
    }

    public HideLiveBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HideLiveBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LiveType requestLiveType() {
        return LiveType.SecondFloor;
    }

    @Override
    public boolean isHideRoom() {
        return true;
    }

    /**
     * A game id of 0 is ignored, so the id already on the room is kept for the next start.
     */
    public void setHideGameId(int gameId) {
        if (gameId != 0) {
            presenter.getRoom().hideGameId = gameId;
        }
    }
}
