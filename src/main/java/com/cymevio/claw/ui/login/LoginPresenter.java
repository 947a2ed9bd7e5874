/*
 * Presenter for the login screen with no logic of its own; initData always returns true.
 */
package com.cymevio.claw.ui.login;

import android.content.Intent;

import com.cymevio.base.mvp.BaseMvpPresenter;

public class LoginPresenter extends BaseMvpPresenter<LoginContract.View2> implements LoginContract.Presenter {

    @Override
    public boolean initData(Intent intent) {
        return true;
    }

}
