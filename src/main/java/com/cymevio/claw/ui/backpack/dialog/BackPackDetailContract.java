/*
 * Pairs the detail dialog view, which shows an item's detail and later the result of using it,
 * with a presenter that adds nothing to MvpPresenter.
 */
package com.cymevio.claw.ui.backpack.dialog;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;
import com.cymevio.claw.models.BagUseModel;
import com.cymevio.claw.models.PackDetailModel;

public interface BackPackDetailContract {
    interface View2 extends MvpView {
        void showDetail(PackDetailModel packDetailModel);

        void showUseResult(BagUseModel bagUseModel);
    }

    interface Presenter extends MvpPresenter<View2> {
    }
}
