/*
 * Pairs a product view that receives a loaded RechargeProductBean through showProducts with its
 * MVP presenter interface.
 */
package com.cymevio.claw.ui.recharge.instead;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;
import com.cymevio.claw.models.rich.RechargeProductBean;

public class InsteadChargeContract {
    interface View2 extends MvpView{
        void showProducts(RechargeProductBean bean);
    }

    interface Presenter extends MvpPresenter<View2>{}
}
