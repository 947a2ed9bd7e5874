/*
 * Loads the express information for one prize order and hands it to the view. The order comes from
 * the Serializable stored under EXTRA_ORDER_ID. loadExpressInfo sends the order id to ExpressApi
 * and delivers the result on success, or null when the request finishes without success.
 */
package com.cymevio.claw.ui.fragment.express;

import android.content.Intent;
import android.os.Bundle;

import com.quararen.http.HttpCallback;
import com.quararen.base.http.HttpFinishInfo;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.claw.api.ExpressApi;
import com.cymevio.claw.models.express.ExpressInfo;
import com.cymevio.claw.models.prizes.ExpressOrder;

public class ExpressInfoPresenter extends BaseMvpPresenter<ExpressContract.View2> implements ExpressContract.Presenter {


    private static final String TAG = ExpressInfoPresenter.class.getSimpleName();
    /**
     * Evaluates to "ExpressInfoPresenter:order_id". ExpressInfoFragment.newInstance stores the
     * order under this key.
     */
    public static final String EXTRA_ORDER_ID = TAG + ":order_id";


    private ExpressOrder order = null;

    @Override
    public boolean initData(Intent intent) {
        Bundle bundle = intent.getExtras();
        // A missing bundle or key leaves order null, and initData returns false. Every other
        // method dereferences order and needs it set.
        order = bundle == null ? null : (ExpressOrder) bundle.getSerializable(EXTRA_ORDER_ID);
        return order != null;
    }

    /**
     * Both helpers treat null records as empty, giving a count of 0 and a picture URL of "". They
     * feed the not-shipped placeholder in the fragment.
     */
    int getRecordCount() {
        return order.records == null ? 0 : order.records.size();
    }

    String getFirstPicUrl() {
        return order.records == null || order.records.size() == 0 ? "" : order.records.get(0).pic;
    }

    @Override
    public void loadExpressInfo() {

        ExpressApi.getExpressInfo(order.orderId, new HttpCallback<ExpressInfo>() {
            @Override
            public void onSuccess(ExpressInfo expressInfo) {
                onInfoLoaded(expressInfo);
            }

            public void onInfoLoaded(ExpressInfo expressInfo) {
                // The view may be detached by the time the response arrives, hence the null check.
                if (view != null) view.showExpressInfo(expressInfo);
            }

            @Override
            public void onFinish(HttpFinishInfo finishInfo) {
                super.onFinish(finishInfo);
                // Only an unsuccessful finish sends null, which the fragment turns into its
                // not-shipped placeholder; success is delivered through onSuccess.
                if (!finishInfo.isSuccess()) {
                    if (view != null) view.showExpressInfo(null);
                }
            }
        });

    }

}
