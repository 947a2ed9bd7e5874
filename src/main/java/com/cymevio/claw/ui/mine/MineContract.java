package com.cymevio.claw.ui.mine;

import com.cymevio.claw.models.user.Rich;
import com.prinonix.lib.sdk.user.UserInfoProvider;
import com.quararen.frame.mvp.MvpView;

/**
 * The TV profile screen: the user's card and purse.
 */
public interface MineContract {

    interface MineView extends MvpView {
        void showUserInfo(UserInfoProvider.UserInfo userInfo);

        void showRich(Rich rich);
    }
}
