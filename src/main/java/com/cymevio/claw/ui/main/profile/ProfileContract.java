/*
 * Declares the profile screen's contract: the calls the presenter makes on its view to show the
 * user, balance, task badge, load end and recharge entry, and a presenter type that adds nothing
 * to MvpPresenter.
 */
package com.cymevio.claw.ui.main.profile;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;
import com.cymevio.claw.models.user.Rich;
import com.cymevio.claw.models.user.User;

/**
 * 个人中心接口类
 *
 */
public interface ProfileContract {
    interface View2 extends MvpView {
        void showUser(User user);

        void showRich(Rich rich);

        void showUnreadBadge(int count);

        void onLoadFinished();

        void updateRechargeEntry();

    }

    interface Presenter extends MvpPresenter<View2>{
    }
}
