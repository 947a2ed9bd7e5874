/*
 * Declares the empty presenter and view interfaces that pair LoginPresenter with LoginActivity.
 */
package com.cymevio.claw.ui.login;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;

public interface LoginContract {

    interface Presenter extends MvpPresenter<View2> {

    }

    interface View2 extends MvpView {

    }
}
