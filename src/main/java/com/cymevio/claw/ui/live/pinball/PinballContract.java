/*
 * Declares the MVP pairing for the pinball room screen. The presenter is typed on View2, and View2
 * lists the callbacks that the presenter uses to push room, bet, countdown, round-state, result
 * and balance updates to the screen.
 */
package com.cymevio.claw.ui.live.pinball;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;
import com.cymevio.claw.models.betting.BettingLastInfo;
import com.cymevio.claw.models.betting.BettingModel;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.proto.gateway.PinballClass;

import java.util.List;

public interface PinballContract {
    interface Presenter extends MvpPresenter<View2> {}

    interface View2 extends MvpView {
        void showRoom(Room room);

        void showBettingInfo(BettingModel bettingModel);

        void showMyBets(List<BettingLastInfo> lastBettingInfos);

        void showCountDown(long countDown);

        /**
         * Called for every PinballState change that the manager reports; the activity acts only on
         * Betting, Opening and Error.
         */
        void onGameStateChanged(PinballState state);

        void showResult(PinballClass.PinballResult result);

        void refreshBettingDialog();

        void updateFishBall();

        void onBettingStopped();
    }
}
