/*
 * Declares the contract for the express-tracking screen: the presenter loads shipment data and the
 * view displays it.
 */
package com.cymevio.claw.ui.fragment.express;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;
import com.cymevio.claw.models.express.ExpressInfo;

public interface ExpressContract {

    public interface Presenter extends MvpPresenter<View2> {

        void loadExpressInfo();
    }

    public interface View2 extends MvpView {
        void showExpressInfo(ExpressInfo expressInfo);
    }
}
