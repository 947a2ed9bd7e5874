/*
 * Runs a recharge against a weakly held activity. recharge creates an order, and handlePayResult
 * hands it to PayUtil and handles the result on the main thread. A success triggers
 * refreshUserInfo, which stores the new Rich data and posts a PlaceholderModel event. The callback
 * receives -1 for a failed order or payment and 1 for a paid one.
 */
package com.cymevio.claw.utils;

import android.app.Activity;

import com.quararen.base.http.HttpFinishInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.ToastUtil;
import com.quararen.util.Logger;
import com.cymevio.base.event.EventBusTop;
import com.cymevio.claw.R;
import com.cymevio.claw.api.RechargeApi;
import com.cymevio.claw.api.UserApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.data.PlaceholderModel;
import com.cymevio.claw.models.rich.Order;
import com.cymevio.claw.models.user.Rich;
import com.cymevio.claw.ui.recharge.PayType;
import com.cymevio.claw.ui.recharge.PayUtil;

import java.lang.ref.WeakReference;

/**
 * Description: 充值交互
 */

public class RechargeUtils{
    /**
     * Held weakly so a pending request does not keep the activity alive; each step checks it and
     * stops once it is gone.
     */
    private WeakReference<Activity> activityRef;

    public RechargeUtils(Activity mActivity) {
        this.activityRef = new WeakReference<>(mActivity);
    }

    private Activity getActivity(){
        return activityRef == null ? null : activityRef.get();
    }

    private PayType parsePayType(String payTypeCode){
        // Any code other than WeiXin's, null included, selects AliPay.
        return PayType.WeiXin.getCode().equals(payTypeCode) ? PayType.WeiXin: PayType.AliPay;
    }

    public void recharge(String payTypeCode, String fee, final ValueCallback2<Integer> callback) {
        // With the activity gone, no order is created and the callback is never called.
        if (getActivity() != null){
            final PayType payType = parsePayType(payTypeCode);
            // fee must be a decimal integer string; otherwise Integer.parseInt throws before any
            // request is made.
            RechargeApi.createOrder(payType, Integer.parseInt(fee), 0,
                new HttpCallback<Order>() {
                    @Override
                    public void onSuccess(Order order) {
                        onOrderCreated(order);
                    }
                    public void onOrderCreated(Order order) {
                        handlePayResult(payType, order, callback);
                    }

                    @Override
                    public void onFinish(HttpFinishInfo info) {
                        super.onFinish(info);
                        if (!info.isSuccess()) {
                            // An order failure reports -1 before the toast.
                            if (callback != null) {
                                callback.onValue(-1);
                            }
                            ToastUtil.show(getActivity(), info.getMessage());
                        }
                    }
                });
        }
    }

    private void handlePayResult(PayType payType, Order order, final ValueCallback2<Integer> callback) {
        if (getActivity() != null){
            // runOnMainThread runs the handler inline when the pay result arrives on the main
            // thread, and posts it otherwise.
            PayUtil.pay(getActivity(), payType, order, payState -> AsyncUtils.runOnMainThread(() -> {
                Logger.debug("支付结果：" + payState);
                // States other than -1 and 1 are ignored: no toast and no callback.
                switch (payState) {
                    case -1:
                        ToastUtil.show(getActivity(), R.string.pay_state_fail);
                        if (callback != null) {
                            callback.onValue(-1);
                        }
                        break;

                    case 1:
                        // On success the callback fires first, then the toast, then the account
                        // refresh.
                        if (callback != null) {
                            callback.onValue(1);
                        }

                        ToastUtil.show(getActivity(), R.string.pay_state_success);
                        refreshUserInfo();
                        break;
                }

            }));
        }
    }


    /**
     * 充值成功后请求账户信息
     */
    public void refreshUserInfo(){
        // Only success is handled; a failed request leaves the stored Rich unchanged.
        UserApi.getRichInfo(new HttpCallback<Rich>() {
            @Override
            public void onSuccess(Rich rich) {
                onRichInfo(rich);
            }

            public void onRichInfo(Rich rich){
                UserSession.saveRich(rich);
                EventBusTop.getDefault().post(new PlaceholderModel());

            }
        });
    }


}
