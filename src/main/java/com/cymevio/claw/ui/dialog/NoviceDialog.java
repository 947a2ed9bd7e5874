/*
 * Shows a novice recharge offer for one product with a live countdown, lets the user pick WeChat
 * or Alipay, and runs the purchase. pay() reads the checked radio button, requestOrder() asks
 * RechargeApi for an order, and launchPayment() hands that order to PayUtil. For any payment
 * result the dialog closes and NoviceResultDialog opens with the outcome and the goToComputer
 * flag. A success also re-fetches the user's Rich data and, when SwitchManager reports
 * isNoviceOnly, reloads products and switches. The countdown timer is created in show() and
 * cancelled on every re-show, close or dismiss notification.
 */
package com.cymevio.claw.ui.dialog;

import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;

import com.quararen.base.http.HttpFinishInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.ToastUtil;
import com.quararen.util.Logger;
import com.quararen.util.TimeUtil;
import com.cymevio.base.event.EventBusTop;
import com.cymevio.claw.R;
import com.cymevio.claw.api.RechargeApi;
import com.cymevio.claw.api.UserApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.control.SwitchManager;
import com.cymevio.claw.data.PlaceholderModel;
import com.cymevio.claw.databinding.NoviceBinding;
import com.cymevio.claw.models.rich.Order;
import com.cymevio.claw.models.rich.RechargeProductItem;
import com.cymevio.claw.models.user.Rich;
import com.cymevio.claw.ui.recharge.PayType;
import com.cymevio.claw.ui.recharge.PayUtil;
import com.cymevio.claw.ui.recharge.RechargeProductManager;
import com.cymevio.claw.utils.AsyncUtils;
import com.cymevio.claw.utils.SpanUtils;

public class NoviceDialog extends BaseDialog<NoviceBinding> {

    /**
     * The offer shown and bought. While it is null, show() displays nothing and pay() returns
     * without requesting an order.
     */
    private RechargeProductItem product;
    /**
     * Writes the tip text each second. show() replaces it, so any previous timer is cancelled
     * first.
     */
    private CountDownTimer countDownTimer;
    /**
     * Passed unchanged to NoviceResultDialog, which uses it to pick the confirm label and the
     * event it posts.
     */
    private boolean goToComputer;

    public static NoviceDialog show(FragmentActivity activity, RechargeProductItem product, boolean goToComputer) {
        NoviceDialog noviceDialog = new NoviceDialog(activity, product, goToComputer);
        // The setters store these values too, and they run before show(). show() returns
        // without displaying anything while product is still null.
        noviceDialog.setGoToComputer(goToComputer);
        noviceDialog.setProduct(product);
        noviceDialog.show();
        return noviceDialog;
    }

    public void setGoToComputer(boolean goToComputer) {
        this.goToComputer = goToComputer;
    }

    public void setProduct(RechargeProductItem product) {
        this.product = product;
    }

    public NoviceDialog(FragmentActivity activity, RechargeProductItem product, boolean goToComputer) {
        super(activity);
        this.product = product;
        this.goToComputer = goToComputer;
    }

    /**
     * Leaves goToComputer false unless setGoToComputer is called afterwards.
     */
    public NoviceDialog(FragmentActivity activity, int themeResId, RechargeProductItem product) {
        super(activity, themeResId);
        this.product = product;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_novice;
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        // The two radio buttons are kept exclusive by hand: checking one unchecks the other. The
        // nested setChecked(false) fires the other listener with isChecked false, which does
        // nothing, so the listeners do not loop.
        binding.rbWeixin.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.rbAlipay.setChecked(!isChecked);
            }
        });

        binding.rbAlipay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.rbWeixin.setChecked(!isChecked);
            }
        });
    }

    public void selectWeiXin() {
        binding.rbWeixin.setChecked(true);
        binding.rbAlipay.setChecked(false);
    }

    public void selectAliPay() {
        binding.rbWeixin.setChecked(false);
        binding.rbAlipay.setChecked(true);
    }

    private PayType getPayType() {
        // Any state other than a checked WeChat button, including neither button checked, pays
        // with Alipay.
        return binding.rbWeixin.isChecked() ? PayType.WeiXin : PayType.AliPay;
    }

    public void pay() {
        if (product == null) return;
        PayType payType = getPayType();
        requestOrder(payType, product.getPid(), product.getCoin());
    }

    public void requestOrder(PayType payType, int pid, int coin) {
        // onSuccess goes straight on to launch the payment. onFinish shows the server message as a
        // toast only when the request failed, and the dialog stays open for another try.
        RechargeApi.createOrder(payType, pid, coin, new HttpCallback<Order>() {
            @Override
            public void onSuccess(Order data) {
                onOrderCreated(data);
            }

            /**
             * 创建订单成功
             *
             * @param order 订单
             */
            private void onOrderCreated(Order order) {
                launchPayment(payType, order);
            }

            @Override
            public void onFinish(HttpFinishInfo finish) {
                super.onFinish(finish);
                if (!finish.isSuccess()) {
                    ToastUtil.show(activity, finish.getMessage());
                }
            }
        });
    }

    /**
     * 创建订单成功，可以拉起支付
     *
     * @param order
     */
    private void launchPayment(PayType type, Order order) {
        PayUtil.pay(activity, type, order, result -> AsyncUtils.runOnMainThread(() -> {
            Logger.log("支付结果：" + result);
            boolean paySuccess = false;
            // Only result 1 counts as success. Every other code, such as a cancel or failure,
            // falls to default and leads to the failure result dialog.
            switch (result) {
                //支付成功
                case 1: {
                    paySuccess = true;
                    refreshRich();
                    clearRechargeState();
                    break;
                }
                default: {
                    break;
                }
            }
            // This runs for every result, so this dialog always closes before the result dialog
            // opens.
            dismiss();
            NoviceResultDialog.show(activity, paySuccess, goToComputer);
        }));
    }

    /**
     * Called after a successful payment so the cached Rich matches the server. The cache is
     * changed only inside onSuccess.
     */
    public void refreshRich() {
        UserApi.getRichInfo(new HttpCallback<Rich>() {
            @Override
            public void onSuccess(Rich data) {
                cacheRichAndNotify(data);
            }

            /**
             * 更新缓存，并发送刷新各个页面的消息
             * @param rich
             */
            private void cacheRichAndNotify(Rich rich) {
                UserSession.saveRich(rich);
                EventBusTop.getDefault().post(new PlaceholderModel());
            }
        });
    }

    private void clearRechargeState() {
        // The reload runs only when SwitchManager reports isNoviceOnly. Products are loaded with a
        // null callback, so nothing here waits for them.
        if (SwitchManager.getInstance().isNoviceOnly()) {
            RechargeProductManager.getInstance().loadProducts(null);
            SwitchManager.getInstance().loadSwitch();
        }
    }

    @Override
    public void show() {
        // Cancelling first keeps a second show() from leaving two timers writing to the same tip.
        cancelTimer();
        if (product == null) return;
        // getTime() is taken as seconds. Multiplying by 1000L keeps the arithmetic in long; for
        // example, 300 gives 300000 ms, ticking once a second.
        countDownTimer = new CountDownTimer(product.getTime() * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 299600 ms remaining is formatted as 299 seconds.
                String countDownText = TimeUtil.formatCountdown(millisUntilFinished / 1000L);
                String tipText = activity.getString(R.string.novice_use_tip_head) + countDownText + activity.getString(R.string.novice_use_tip_foot);
                // Only the countdown part of the sentence gets the highlight colour.
                binding.tvTip.setText(SpanUtils.highlightColor(tipText, countDownText, R.color.color_ff3e53));
            }

            @Override
            public void onFinish() {
            }
        };
        countDownTimer.start();
        super.show();
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void closeDialog() {
        // Stops the countdown before dismissing, so no later tick writes to the closed dialog's
        // views.
        cancelTimer();
        dismiss();
    }

    @Override
    protected void notifyDismiss() {
        // The dismiss notification also stops the countdown before the base class handles it.
        cancelTimer();
        super.notifyDismiss();
    }
}
