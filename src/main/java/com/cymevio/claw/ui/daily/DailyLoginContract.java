/*
 * MVP contract for the daily sign-in screen: the view reports either a claimed reward task or a
 * failed claim.
 */
package com.cymevio.claw.ui.daily;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;
import com.cymevio.claw.models.prize.PrizeTask;

/**
 * 登录签到
 */
public interface DailyLoginContract {

    interface Presenter extends MvpPresenter<ViewContract> {

    }

    interface ViewContract extends MvpView {

        void showClaimFailed();

        void showClaimedReward(PrizeTask task);
    }
}
