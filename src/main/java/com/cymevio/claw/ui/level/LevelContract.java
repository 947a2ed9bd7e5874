/*
 * Pairs the level center view, which receives privilege lists, with a presenter interface that
 * adds nothing to MvpPresenter.
 */
package com.cymevio.claw.ui.level;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;
import com.cymevio.claw.models.level.LevelPrivilege;

import java.util.List;

public class LevelContract {
    interface View2 extends MvpView {
        void showPrivileges(List<LevelPrivilege> data);
    }

    interface Presenter extends MvpPresenter<View2> {

    }

}
