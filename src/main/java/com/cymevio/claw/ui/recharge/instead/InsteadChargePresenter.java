package com.cymevio.claw.ui.recharge.instead;

import android.content.Intent;

import com.quararen.http.HttpCallback;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.claw.api.RechargeApi;
import com.cymevio.claw.models.rich.RechargeProductBean;

/**
 * Fetches recharge products through RechargeApi with the argument 1 and passes the result to the
 * attached view; initData accepts any intent and keeps no state.
 */
public class InsteadChargePresenter extends BaseMvpPresenter<InsteadChargeContract.View2> {
    @Override
    public boolean initData(Intent intent) {
        return true;
    }

    public void loadProducts() {
        RechargeApi.getRechargeProducts(1, new HttpCallback<RechargeProductBean>() {
            @Override
            public void onSuccess(RechargeProductBean result) {
                showProducts(result);
            }

            public void showProducts(RechargeProductBean bean) {
                // If the view field is null when the response arrives, the result is dropped.
                if(view!=null) {
                    view.showProducts(bean);
                }
            }
        });
    }
}
