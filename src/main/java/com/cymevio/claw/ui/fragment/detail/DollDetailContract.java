/*
 * Pairs the doll detail view, which receives a loaded DollBean through showDoll, with a presenter
 * contract adding nothing.
 */
package com.cymevio.claw.ui.fragment.detail;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;
import com.cymevio.claw.models.doll.DollBean;

public interface DollDetailContract {

    interface DollViewContract extends MvpView {
        void showDoll(DollBean doll);
    }

    interface DollPresenterContract extends MvpPresenter<DollViewContract> {

    }

}
