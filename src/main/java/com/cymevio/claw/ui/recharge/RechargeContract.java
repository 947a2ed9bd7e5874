/*
 * Declares the MVP contract for the recharge screen. The view shows the banner, wealth, product
 * list and card-recharge success, and the presenter loads wealth, banner and products into it.
 * RechargeFragment implements the view side.
 */
package com.cymevio.claw.ui.recharge;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;
import com.cymevio.claw.models.rich.RechargeBannerBean;
import com.cymevio.claw.models.rich.RechargeProductItem;
import com.cymevio.claw.models.user.Rich;

import java.util.List;

/**
 * 充值contract
 */

public class RechargeContract {

    interface RechargeView extends MvpView {
        void showBanner(RechargeBannerBean bannerBean);
        void showRichInfo(Rich rich);
        void showProductList(List<RechargeProductItem> rechargeProductItems);
        void showCardRechargeSuccess(RechargeProductItem item);
    }

    interface Presenter extends MvpPresenter<RechargeView> {
        void loadRichInfo();
        void loadBanner();
        void loadProducts();
    }
}
