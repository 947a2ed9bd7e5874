package com.cymevio.claw.ui.avatar;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;

/**
 * MVP contract of the full-size avatar screen. AvatarView2.showAvatar gets the new portrait once
 * the server has saved it.
 */
public interface BigAvatarContract {

    interface AvatarView2 extends MvpView {
        void showAvatar(String url);
    }

    interface AvatarPresenter extends MvpPresenter<AvatarView2> {
    }
}
