/*
 * Shows a confirmation screen for shipping a list of prizes, and runs the order and
 * postage-payment flow for it. The prize list arrives as JSON in the intent, is drawn into
 * layoutContent and is kept in prizes. The current address comes from the default-address call or
 * from an address screen result. Each new address triggers a tip check and a freight lookup, whose
 * amount and text feed the payment dialog. Pressing ship calls submitOrder without a pay type;
 * depending on the reply the screen finishes, opens the payment dialog or starts a payment, after
 * which pollRunnable polls the delivery status up to four times.
 */
package com.cymevio.claw.ui.prizes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.quarorel.common.ui.text.RichTextHelper;
import com.quararen.http.HttpCallback;
import com.quararen.http.bean.BaseBean;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.toast.ToastUtil;
import com.quararen.util.AppContext;
import com.quararen.util.DensityUtil;
import com.quararen.util.MainHandler;
import com.cymevio.claw.utils.UrlUtils;
import com.cymevio.base.util.JsonUtil;
import com.cymevio.claw.utils.ValueCallback2;
import com.cymevio.base.event.EventBusTop;
import com.cymevio.claw.R;
import com.cymevio.claw.api.AddressApi;
import com.cymevio.claw.api.PrizesApi;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.databinding.OrderConfirmBinding;
import com.cymevio.claw.models.AddressItem;
import com.cymevio.claw.models.PaymentInfo;
import com.cymevio.claw.models.prizes.ExpressStatus;
import com.cymevio.claw.models.prizes.ExpressTip;
import com.cymevio.claw.models.prizes.Prize;
import com.cymevio.claw.models.prizes.PrizesData;
import com.cymevio.claw.models.rich.Order;
import com.cymevio.claw.ui.address.AddressChooseActivity;
import com.cymevio.claw.ui.address.edit.AddressEditActivity;
import com.cymevio.claw.ui.dialog.ConfirmDialog;
import com.cymevio.claw.ui.dialog.DialogClickListener;
import com.cymevio.claw.ui.dialog.DialogHelper;
import com.cymevio.claw.ui.dialog.LoadingDialog;
import com.cymevio.claw.ui.dialog.payment.PaymentCallback;
import com.cymevio.claw.ui.dialog.payment.PaymentDialog;
import com.cymevio.claw.ui.recharge.PayType;
import com.cymevio.claw.utils.SimpleTextWatcher;
import com.cymevio.claw.utils.events.IndexedState;
import com.cymevio.claw.utils.events.PrizesChangedEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderConfirmActivity extends com.gallania.base.BaseActivity<OrderConfirmBinding> {

    /**
     * Intent extra key under which createIntent stores the prize list as JSON and initView reads
     * it back.
     */
    private static String keyPrizes = "OrderConfirmActivity:KEY_PRIZES";
    /**
     * Request code shared by the address edit and address choose screens; onActivityResult accepts
     * only results with this code and RESULT_OK.
     */
    private static int requestCodeAddress =1121;

    /**
     * Address used when submitting. It is set only by showAddress and cleared by clearAddress, and
     * null blocks the ship button.
     */
    private AddressItem address;

    private LoadingDialog loadingDialog;

    /**
     * Sets num to 1 on each of the caller's prize objects before serializing them, so every row
     * later shows x1.
     */
    public static Intent createIntent(Context context, List<Prize> prizes) {
        for (Prize prize : prizes) {
            prize.num = 1;
        }
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra(keyPrizes, JsonUtil.toJson(prizes));
        return intent;
    }

    private List<Prize> prizes;



    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        return true;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {

    }

    /**
     * A missing extra leaves prizeList and prizes null and the ship count at 0, and the ship click
     * then refuses to submit. The default address request also starts here.
     */
    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        String prizeJson = getIntent().getStringExtra(keyPrizes);
        List<Prize> prizeList = null;
        if (prizeJson != null) {
            prizeList = JsonUtil.fromJson(prizeJson, new TypeToken<List<Prize>>() {
            });
        }
        if (prizeList != null && !prizeList.isEmpty()) {
            for (Prize prize : prizeList) {
                View view = createPrizeView(mBinding.layoutContent, prize);
                mBinding.layoutContent.addView(view);
            }
            mBinding.shipCount.setText(String.format(getString(R.string.ship_count), prizeList.size()));
        } else {
            mBinding.shipCount.setText(String.format(getString(R.string.ship_count), 0));
        }
        prizes = prizeList;
        // Ship is disabled before submitting so repeated taps cannot send a second order;
        // submitOrder's finish handler or showPayDialog enables it again.
        mBinding.ship.setOnClickListener(view -> {
            if (address == null) {
                ToastUtil.showToast(OrderConfirmActivity.this, R.string.ww_manager_ship_chose_address);
            } else {
                if (prizes == null) {
                    ToastUtil.showToast(OrderConfirmActivity.this,R.string.ww_manager_ship_chose_ww);
                } else {
                    mBinding.ship.setEnabled(false);
                    submitOrder(prizes, null);
                }
            }
        });
        // A successful default address both fills the address card and starts the tip and freight
        // requests.
        AddressApi.getDefaultAddress(new HttpCallback<AddressItem>() {
            @Override
            public void onSuccess(AddressItem addressItem) {
                showAddress(addressItem);
                applyAddress(addressItem);
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                if (!info.isSuccess()) {
                    // A failure with code 100 resets the card to the add-address state instead of
                    // showing the failure toast.
                    if (info.getCode() == 100) {
                        clearAddress();
                    } else {
                        ToastUtil.showToast(OrderConfirmActivity.this,R.string.ww_manager_get_default_address_fail);
                    }
                }
            }
        });
        // Without an address the edit screen is opened to create one, otherwise the chooser; both
        // report back through requestCodeAddress.
        mBinding.address.setOnClickListener(view -> {
            if (address == null) {

                startActivityForResult(AddressEditActivity.createIntent(getActivityContext(),null),requestCodeAddress);
            } else {
                startActivityForResult(AddressChooseActivity.createIntent(getActivityContext()),requestCodeAddress);
            }
        });

        // The remark is limited to 25 characters and is sent trimmed with the order in
        // submitOrder.
        mBinding.etdContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
        mBinding.etdContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end of the text after every change.
                mBinding.etdContent.setSelection(s.length());
            }
        });

        // Focus is enabled on the first touch; returning false lets normal touch handling run, so
        // the field still receives the tap.
        mBinding.etdContent.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mBinding.etdContent.setFocusable(true);
                mBinding.etdContent.setFocusableInTouchMode(true);
            }
            return false;
        });
    }

    private ValueCallback2<Boolean> onFinishCallback = aBoolean -> {
        EventBusTop.getDefault().post(new PrizesChangedEvent());
        finish();
    };

    /**
     * Each newly applied address starts two independent requests: a tip check that may pop up a
     * message, and the freight lookup for the current prizes.
     */
    private void applyAddress(AddressItem addressItem){
        loadExpressTip(addressItem);
        loadFreight(prizes,addressItem);
    }

    /**
     * Parsed freight text from loadFreight, shown in orderTips and passed to the payment dialog;
     * it stays null until a freight reply carries content.
     */
    private CharSequence expressTipText;
    private void loadExpressTip(AddressItem addressItem) {
        PrizesApi.checkAddress(addressItem.getId(),new HttpCallback<ExpressTip>(){

            @Override
            public void onSuccess(ExpressTip expressTip) {
                if (expressTip.getMsgTips() != null && !expressTip.getMsgTips().isEmpty()) {
                    // Tips appear only when the reply has a non-empty message list, and nothing is
                    // kept for later.
                    RichTextHelper.showTips(getActivityContext(),expressTip.getMsgTips());
                }
            }
        });
    }

    /**
     * Postage from the last freight reply, in hundredths of the amount shown. It is 0 until a
     * reply arrives, and then showPayDialog falls back to the configured amount.
     */
    private int expressAmount;
    /**
     * Skipped when prizes is null; otherwise it sends the id of every prize together with the
     * address id.
     */
    private void loadFreight(List<Prize> prizes,AddressItem addressItem){
        if (prizes != null) {
            List<Integer> prizeIdList = new ArrayList<>();
            for (Prize prize : prizes) {
                prizeIdList.add(prize.id);
            }
            PrizesApi.getExpressMessage(addressItem.getId(), prizeIdList, new HttpCallback<ExpressTip>() {
                @Override
                public void onSuccess(ExpressTip expressTip) {
                    expressAmount = expressTip.getExpressAmount();
                    if (expressTip.getContent() != null && !expressTip.getContent().isEmpty()) {
                        expressTipText = RichTextHelper.parse(getActivityContext(),expressTip.getContent());
                        mBinding.orderTips.setText(expressTipText);
                    }
                }
            });
        }
    }

    private PaymentDialog payDialog;

    /**
     * Called from submitOrder's finish handler. It hides the loading dialog and re-enables ship,
     * then builds a dialog only if none is showing.
     */
    private void showPayDialog(final List<Prize> prizes) {
        hideLoading();
        mBinding.ship.setEnabled(true);
        if (payDialog == null || !payDialog.isShowing()) {
            PaymentInfo paymentInfo = new PaymentInfo();
            double expressPay;
            // For example, an expressAmount of 1999 gives 19.99f, whose double value
            // 19.9899997711… is rounded half-up at two decimals back to 19.99.
            if (expressAmount == 0) {
                expressPay = AppConfigManager.getInstance().getExpressAmount() / 100f;
            } else {
                expressPay = expressAmount / 100f;
            }
            BigDecimal bigDecimal = new BigDecimal(expressPay);
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            paymentInfo.setValue(bigDecimal.floatValue());
            paymentInfo.setTitle(getString(R.string.ww_manager_pay_postage));
            paymentInfo.setDesc(String.format(getString(R.string.ww_manager_pay_postage_money), bigDecimal.doubleValue()));
            paymentInfo.setExpressMsg(expressTipText);
            payDialog = new PaymentDialog(this, paymentInfo);
            // The dialog cannot be cancelled directly; closing it goes through the DISMISSED
            // result and the quit confirmation.
            payDialog.setCanceledOnTouchOutside(false);
            payDialog.setCancelable(false);
            payDialog.setCallback(new PaymentCallback() {
                @Override
                public void onPayResult(int code) {
                    switch (code) {
                        // Payment succeeded: the counter is reset and the first status poll runs
                        // after one second.
                        case PaymentCallback.SUCCESS:
                            showLoading();
                            pollCount = 0;
                            MainHandler.postDelayed(pollRunnable, 1000);
                            break;
                        case PaymentCallback.DISMISSED:
                            showQuitDialog();
                            break;
                        // Submits the order again, this time with the chosen pay type, so the
                        // reply can carry the order id and credential that startPayment needs.
                        case PaymentCallback.PROCESSING:
                            showLoading();
                            submitOrder(prizes, payDialog.getPayType());
                            break;
                    }
                }
            });
            payDialog.show();
        }
    }

    /**
     * The negative button also closes the payment dialog; the other button closes only this
     * confirmation and leaves payment open.
     */
    private void showQuitDialog() {
        ConfirmDialog dialog = DialogHelper.createConfirmDialog(this,
                getString(R.string.pay_dialog_quit_title),
                getString(R.string.pay_dialog_msg),
                getString(R.string.pay_dialog_btn_cancel),
                getString(R.string.pay_dialog_keep_pay),
                new DialogClickListener() {
                    @Override
                    public void onClick(int index, Dialog dialog) {
                        dialog.dismiss();
                        if (index == DialogHelper.NEGATIVE) {
                            if (payDialog != null && payDialog.isShowing()) {
                                payDialog.dismiss();
                            }
                        }
                    }
                });
        if (dialog != null) {
            dialog.show();
        }
    }

    private void dismissPayDialog() {
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
    }

    /**
     * Order built from the last submit reply; it is reset to null at each submit and read by
     * pollDeliveryStatus.
     */
    private Order order;

    /**
     * Returns without a request when no order id is known. Status 1 stops polling and finishes
     * with the default success message. Any other result reports failure only once pollCount
     * exceeds 3, that is on the fourth poll; earlier misses wait for the next run.
     */
    private void pollDeliveryStatus() {
        if (order != null && !TextUtils.isEmpty(order.orderId)) {
            PrizesApi.getExpressStatus(order.orderId, new HttpCallback<ExpressStatus>() {

                @Override
                public void onSuccess(ExpressStatus expressStatus) {
                    if ((expressStatus.status == 1)) {
                        hideLoading();
                        MainHandler.removeCallbacks(pollRunnable);
                        onDeliverySuccess("");
                    } else {
                        if (pollCount > 3) {
                            hideLoading();
                            ToastUtil.showToast(getActivityContext(), R.string.ww_manager_apply_delivery_failure);
                        }
                    }
                }

                @Override
                public void onFinish(HttpFinishInfo info) {
                    super.onFinish(info);
                    if (!info.isSuccess()) {
                        if (pollCount > 3) {
                            hideLoading();
                            ToastUtil.showToast(getActivityContext(), info.getMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * Number of status polls made since payment succeeded; it is reset to 0 before polling starts.
     */
    private int pollCount = 0;
    /**
     * Each run polls and reposts itself three seconds later while pollCount is at most 3. Starting
     * from 0, it polls at counts 1 to 4, and the run after that posts nothing, which ends the
     * loop.
     */
    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            if (pollCount <= 3) {
                pollCount++;
                pollDeliveryStatus();
                MainHandler.postDelayed(pollRunnable, 3 * 1000);
            }
        }
    };

    /**
     * Creates the non-cancellable loading dialog on first use and shows it only when it is hidden,
     * so repeated calls show a single dialog.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Notifies listeners that prizes changed and posts IndexedState(3), then toasts the given
     * message or the default one. The toast uses the application context so it can outlive this
     * activity, which finishes right after.
     */
    private void onDeliverySuccess(String msg) {
        EventBusTop.getDefault().post(new PrizesChangedEvent());
        EventBusTop.getDefault().post(new IndexedState(3));
        ToastUtil.showToast(AppContext.getContext(), TextUtils.isEmpty(msg) ? getString(R.string.ww_manager_application_delivery_success) : msg);
        finish();
    }

    /**
     * Expects address to be set, which the ship click checks first. Only result code 0 is acted
     * on. If the payment dialog is showing and both an order id and a credential came back,
     * payment starts; otherwise the order counts as delivered and the screen closes with the
     * returned message.
     */
    private void submitOrder(final List<Prize> prizes, final PayType payType) {
        showLoading();
        order = null;
        List<Integer> prizeIdList = new ArrayList<>();
        for (Prize prize : prizes) {
            prizeIdList.add(prize.id);
        }
        String remark = mBinding.etdContent.getText().toString().trim();
        //调用网络请求
        PrizesApi.exchangeWithAddress(address.getId(), prizeIdList, payType, remark, new HttpCallback<BaseBean<PrizesData>>() {
            @Override
            public void onSuccess(final BaseBean<PrizesData> baseBean) {
                if (baseBean.getCode() == 0) {
                    if (payDialog != null && payDialog.isShowing()
                            && !TextUtils.isEmpty(baseBean.getResult().orderId) && !TextUtils.isEmpty(baseBean.getResult().credential) ) {
                        order = new Order();
                        order.orderId = baseBean.getResult().orderId;
                        order.credential = baseBean.getResult().credential;
                        payDialog.startPayment(payType, order);
                    } else {
                        onDeliverySuccess(baseBean.getError());
                    }
                }
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                // Finish code 1897 opens the payment dialog instead of the failure path; every
                // other outcome hides loading and re-enables ship.
                if (info.getCode() == 1897) {
                    showPayDialog(prizes);
                } else {
                    if (!info.isSuccess()) {
                        ToastUtil.showToast(OrderConfirmActivity.this,info.getMessage());
                    }
                    OrderConfirmActivity.this.hideLoading();
                    mBinding.ship.setEnabled(true);
                }

            }
        });
    }

    /**
     * Address screens return the address as JSON under addressItem; a parsed item replaces the
     * current one and reloads tips and freight.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestCodeAddress && resultCode == Activity.RESULT_OK) {
            AddressItem item = null;
            if(address == null){
                item =  JsonUtil.fromJson(data.getStringExtra("addressItem"), AddressItem.class);
            }else{
                item =  JsonUtil.fromJson(data.getStringExtra("addressItem"), AddressItem.class);
            }
            if(item != null){
                showAddress(item);
                applyAddress(item);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any pending poll so no status request runs for a destroyed activity.
        MainHandler.removeCallbacks(pollRunnable);
        super.onDestroy();
    }

    /**
     * Switches the card to the add-address state: name and phone hidden, title centered, and the
     * address text made full width so the whole row can be tapped.
     */
    private void clearAddress() {
        address = null;
        mBinding.nameTitle.setVisibility(View.GONE);
        mBinding.name.setVisibility(View.GONE);
        mBinding.number.setVisibility(View.GONE);
        mBinding.addressTitle.setText(" ");
        //设置居中
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.addressTitle.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.topMargin = 0;
        //设置文案为新增收货地址
        mBinding.address.setText(R.string.ww_manager_add_ship_address);
        //设置新增收货地址全屏的点击区域
        RelativeLayout.LayoutParams paramsButton = (RelativeLayout.LayoutParams) mBinding.address.getLayoutParams();
        paramsButton.width = RelativeLayout.LayoutParams.MATCH_PARENT;
    }

    private void showAddress(AddressItem item) {
        address = item;
        mBinding.nameTitle.setVisibility(View.VISIBLE);
        mBinding.name.setVisibility(View.VISIBLE);
        mBinding.number.setVisibility(View.VISIBLE);
        mBinding.addressTitle.setText(R.string.address_x);
        //设置小文案的位置
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.addressTitle.getLayoutParams();
        // Passing 0 removes the centering rule set by clearAddress before the title is placed
        // under the name.
        params.addRule(RelativeLayout.CENTER_VERTICAL, 0);
        params.addRule(RelativeLayout.BELOW, R.id.name);
        params.topMargin = DensityUtil.dp2px(18.0F);

        mBinding.name.setText(item.getName());
        mBinding.number.setText(item.getPhone());
        mBinding.address.setText(item.getWholeAddress());
        //设置文案的点击区域
        RelativeLayout.LayoutParams paramsTv = (RelativeLayout.LayoutParams) mBinding.address.getLayoutParams();
        // Width goes back to wrap content, undoing the full-width setting from clearAddress.
        paramsTv.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Inflated with attachToRoot false so initView can add it; the count reads x followed by num,
     * which createIntent sets to 1.
     */
    private View createPrizeView(ViewGroup container, Prize prize) {
        View view = LayoutInflater.from(getActivityContext()).inflate(R.layout.item_prize, container, false);
        ImageView img = view.findViewById(R.id.img);
        TextView title = view.findViewById(R.id.title);
        TextView coin = view.findViewById(R.id.coin);
        TextView count = view.findViewById(R.id.x);
        title.setText(prize.name);
        coin.setText(prize.coin + "");
        count.setText("x" + prize.num);
        Glide.with(img)
                .load(UrlUtils.resolveImageUrl(prize.pic))
                .into(img);
        return view;
    }

}
