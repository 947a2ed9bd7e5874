/*
 * Defines the MVP contract for the hide-room screen: the view receives room counts and game start,
 * result and timeout messages, and the presenter binds to that view.
 */
package com.cymevio.claw.ui.live.giftrain;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;
import com.cymevio.claw.proto.gateway.Msg;
import com.cymevio.claw.ui.live.RoomVisibility;

public class GiftRainContract {

    interface View2 extends MvpView, RoomVisibility {
        void onRoomCount(int count);

        void onGameStart(Msg.HideRoomGame start);

        void onGameResult(Msg.HideRoomResult result);

        void onGameTimeout(Msg.HideRoomTimeOut timeOut);
    }

    interface Presenter extends MvpPresenter<View2> {

    }

}
