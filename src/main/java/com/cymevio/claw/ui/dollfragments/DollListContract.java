/*
 * Pairs the doll list presenter, whose only action is loadDolls, with a view that shows either a
 * message or a list of dolls.
 */
package com.cymevio.claw.ui.dollfragments;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;
import com.cymevio.claw.models.doll.DollFragmentsBean;

import java.util.List;

class DollListContract {
    interface Presenter extends MvpPresenter<View2> {

        void loadDolls();
    }

    interface View2 extends MvpView {
        void showMessage(String message);

        void showDolls(List<DollFragmentsBean> dolls);
    }
}
