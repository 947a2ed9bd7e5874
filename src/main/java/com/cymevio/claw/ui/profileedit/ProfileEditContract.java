package com.cymevio.claw.ui.profileedit;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;

/**
 * Declares the view callback the presenter uses to refresh the avatar, and an empty presenter
 * contract.
 */
public interface ProfileEditContract {

    interface View2 extends MvpView {
        void updateAvatar();
    }

    interface Presenter extends MvpPresenter<View2> {

    }
}
