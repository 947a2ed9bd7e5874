/*
 * Declares the contract between the live room screen and its presenter: the view methods the
 * presenter calls to push room info, chat, camera switches, box progress, hide-room and level
 * events, and a presenter interface tied to that view.
 */
package com.cymevio.claw.ui.live.base;

import android.support.annotation.NonNull;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.proto.gateway.Msg;
import com.cymevio.claw.ui.live.RoomVisibility;

public class LiveContract {
    interface LiveView extends MvpView, RoomVisibility {
        void refreshRoomInfo(Room room);

        void sendChatNotify(Msg.ChatNotify chatNotify);

        void switchCamera(int viewType);

        void showDanmuNotice(Msg.GrantNotify notify);

        void openBox(@NonNull Msg.OpenBoxNotify openBoxNotify);

        void hideRoomStart(@NonNull Msg.HideRoomStart hideRoomStart);

        void updateBoxProgress(int progress);

        void onHideRoomTimeOut(Msg.HideRoomTimeOut hideRoomTimeOut);

        void onHideRoomResult(Msg.HideRoomResult hideRoomResult);

        void onHideRoomGame(Msg.HideRoomGame hideRoomGame);

        void onHideRoomJoin(Msg.HideRoomJoin hideRoomJoin);

        void showUpgrade(Msg.LevelChange levelChange);
    }


    /**
     * Adds nothing beyond MvpPresenter; it only fixes the view type to LiveView.
     */
    interface LivePresenterContract extends MvpPresenter<LiveView> {
    }
}
