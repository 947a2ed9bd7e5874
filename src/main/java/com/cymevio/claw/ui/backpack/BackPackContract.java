/*
 * Pairs the backpack view, which receives a grid list or an error-state request, with a presenter
 * that adds nothing to MvpPresenter.
 */
package com.cymevio.claw.ui.backpack;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;
import com.cymevio.claw.models.PackModel;

import java.util.List;

public interface BackPackContract {
    interface View2 extends MvpView {

        void showPacks(List<PackModel> packs);
        void updateErrorView();
    }

    interface Presenter extends MvpPresenter<View2> {
    }

}
