/*
 * Bottom sheet that shows a PaymentInfo's price and optional express message, lets the user choose
 * WeChat or Alipay, and reports progress to a PaymentCallback. The dialog and info are bound into
 * the layout's variables. markProcessing() disables the pay button and reports PROCESSING.
 * startPayment() runs PayUtil; on the UI thread it re-enables the button and maps PayUtil's 1, -2
 * and -1 to SUCCESS, CANCELLED and FAILED. notifyCancelled() reports DISMISSED.
 */
package com.cymevio.claw.ui.dialog.payment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.quararen.util.Logger;
import com.quararen.util.MainHandler;
import com.gallania.base.widget.dialog.CommonBottomDialog;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.databinding.PaymentBinding;
import com.cymevio.claw.models.PaymentInfo;
import com.cymevio.claw.models.rich.Order;
import com.cymevio.claw.ui.recharge.PayType;
import com.cymevio.claw.ui.recharge.PayUtil;

public class PaymentDialog extends CommonBottomDialog {

    private PaymentBinding binding;
    private PaymentCallback callback;
    /**
     * Kept as an Activity because PayUtil.pay takes one; the Context passed to bindPayment is only
     * used for inflating.
     */
    private Activity activity;

    public PaymentDialog(Activity context, PaymentInfo paymentInfo) {
        super(context, R.style.BottomViewWhiteWithDim);
        this.activity = context;
        bindPayment(context, paymentInfo);
    }

    public void setCallback(PaymentCallback callback) {
        this.callback = callback;
    }

    private void bindPayment(Context context, PaymentInfo paymentInfo) {
        try {
            binding = PaymentBinding.bind(View.inflate(context, R.layout.dialog_payment, null));
            binding.setDialog(this);
            binding.setInfo(paymentInfo);
            setView(binding.getRoot());
            // Two decimals after a currency sign; for example, a value of 6 shows as ￥6.00.
            binding.tvPrice.setText(String.format("￥%.2f", paymentInfo.getValue()));
            // The message row is hidden when the text is null or empty, and shown with that text
            // otherwise.
            binding.tvExpressMsg.setVisibility(TextUtils.isEmpty(paymentInfo.getExpressMsg()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(paymentInfo.getExpressMsg())) {
                binding.tvExpressMsg.setText(paymentInfo.getExpressMsg());
            }
            // When isWxConfigReadable() is true, the WeChat row is hidden and Alipay is
            // preselected. Otherwise WeChat is shown and preselected.
            if (AppConfigManager.getInstance().isWxConfigReadable()) {
                binding.layoutWeixin.setVisibility(View.GONE);
                selectAliPay();
            } else {
                binding.layoutWeixin.setVisibility(View.VISIBLE);
                selectWeiXin();
            }
        } catch (Exception e) {
        }
    }

    public void selectWeiXin() {
        binding.cbWeixin.setChecked(true);
        binding.cbAlipay.setChecked(false);
    }

    public void selectAliPay() {
        binding.cbWeixin.setChecked(false);
        binding.cbAlipay.setChecked(true);
    }

    /**
     * Any state other than WeChat checked pays with Alipay.
     */
    public PayType getPayType() {
        return binding.cbWeixin.isChecked() ? PayType.WeiXin : PayType.AliPay;
    }

    public void notifyCancelled() {
        if (callback != null) {
            callback.onPayResult(PaymentCallback.DISMISSED);
        }
    }

    public void markProcessing() {
        // Stays disabled until startPayment's result arrives, which keeps a second tap from
        // starting another payment meanwhile.
        binding.btnPay.setEnabled(false);
        if (callback != null) {
            callback.onPayResult(PaymentCallback.PROCESSING);
        }
    }

    /**
     * 创建订单成功，可以拉起支付
     *
     * @param order
     */
    public void startPayment(PayType type, Order order) {
        PayUtil.pay(activity, type, order, new PayUtil.PayCallback() {
            @Override
            public void onPayResult(int result) {
                MainHandler.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.debug("支付结果：" + result);
                        // Re-enabled for every result, including codes not listed below, which
                        // reach no callback.
                        binding.btnPay.setEnabled(true);
                        switch (result) {
                            case 1: {
                                if (callback != null) {
                                    callback.onPayResult(PaymentCallback.SUCCESS);
                                }
                                break;
                            }
                            case -2: {
                                if (callback != null) {
                                    callback.onPayResult(PaymentCallback.CANCELLED);
                                }
                                break;
                            }
                            case -1: {
                                if (callback != null) {
                                    callback.onPayResult(PaymentCallback.FAILED);
                                }
                                break;
                            }
                        }
                    }
                });

            }

        });
    }
}
