/*
 * Offers the first-charge product, showing its price artwork and a grid of what it grants, with
 * WeChat and Alipay buttons. The product arrives as JSON in the arguments, and the listener comes
 * from FirstChargeManager. Both pay buttons call PayUtil.createOrderAndPay with one shared
 * payCallback. On success it refreshes the cached user, closes, and tells the listener so the
 * manager can open the success dialog. Closing without paying reports onFirstChargeDone instead;
 * cancel and failure only show a toast.
 */
package com.cymevio.claw.ui.dialog.firstcharge;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.cymevio.base.widget.dialog.CommonDialogFragment;
import com.quararen.http.HttpCallback;
import com.quararen.toast.ToastUtil;
import com.quararen.util.DensityUtil;
import com.cymevio.base.util.JsonUtil;
import com.quararen.util.Logger;
import com.gallania.base.BaseFragment;
import com.cymevio.base.event.EventBusTop;
import com.cymevio.claw.R;
import com.cymevio.claw.api.UserApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.data.PlaceholderModel;
import com.cymevio.claw.databinding.FirstChargeBinding;
import com.cymevio.claw.models.PropBean;
import com.cymevio.claw.models.rich.RechargeProductItem;
import com.cymevio.claw.models.user.User;
import com.cymevio.claw.ui.recharge.PayType;
import com.cymevio.claw.ui.recharge.PayUtil;
import com.cymevio.claw.utils.AsyncUtils;
import com.cymevio.claw.widget.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public class FirstChargeDialog extends BaseFragment<FirstChargeBinding> {

    /**
     * Parsed in initData. setViewData and buildPrizeItems read it without a null check, so it must
     * be set before they run.
     */
    private RechargeProductItem product;
    /**
     * Held only in this field and not in the arguments Bundle, which is why every call on it
     * checks for null first.
     */
    private FirstChargeManager.FirstChargeListener listener;

    public static FirstChargeDialog newInstance(RechargeProductItem product, FirstChargeManager.FirstChargeListener listener) {
        Bundle extras = new Bundle();
        // The product travels as JSON under FirstChargeManager.KEY; initData parses it back with
        // the same key.
        extras.putString(FirstChargeManager.KEY, JsonUtil.toJson(product));
        FirstChargeDialog dialog = new FirstChargeDialog();
        dialog.setListener(listener);
        dialog.setArguments(extras);
        return dialog;
    }


    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_first_charge;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        product = JsonUtil.fromJson(savedInstanceState.getString(FirstChargeManager.KEY), RechargeProductItem.class);

    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing ends the flow without payment, and the manager then reports true to its
                // result callback.
                CommonDialogFragment.dismissDialog(FirstChargeDialog.this);
                if (listener != null) {
                    listener.onFirstChargeDone();
                }
            }
        });

        mBinding.btnWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWeiXinPay();
            }
        });

        mBinding.btnAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAliPay();
            }
        });

        // The artwork image is the default. Only prices without matching artwork fall back to
        // text.
        mBinding.ivPrice.setVisibility(View.VISIBLE);
        mBinding.tvPrice.setVisibility(View.GONE);
        // getPrice()/100 selects the artwork; for example, 600 gives 6 and the first_charge_6
        // image. Any other value shows the formatted price string, and the image is kept INVISIBLE
        // so it still takes its space.
        if (product.getPrice() / 100 == 1) {
            mBinding.ivPrice.setImageResource(R.drawable.first_charge_1);
        } else if (product.getPrice() / 100 == 6) {
            mBinding.ivPrice.setImageResource(R.drawable.first_charge_6);
        } else {
            mBinding.ivPrice.setVisibility(View.INVISIBLE);
            mBinding.tvPrice.setVisibility(View.VISIBLE);
            mBinding.tvPrice.setText(String.format(getString(R.string.charge_x), product.getPriceString()));
        }

        List<ChargePrizeItem> prizeItemList = buildPrizeItems();
        // Three columns with 12 dp gaps. A product with one prop unit gives three cells, which
        // fill exactly one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivityContext(), 3);
        // Turns off RecyclerView's add, remove and change animations for the grid.
        mBinding.rvPrize.setItemAnimator(null);
        mBinding.rvPrize.addItemDecoration(new GridSpacingDecoration(DensityUtil.dp2px(12), DensityUtil.dp2px(12), true));
        mBinding.rvPrize.setLayoutManager(gridLayoutManager);
        ChargePrizeAdapter adapter = new ChargePrizeAdapter(prizeItemList);
        mBinding.rvPrize.setAdapter(adapter);
    }

    public void setListener(FirstChargeManager.FirstChargeListener listener) {
        this.listener = listener;
    }

    private void startWeiXinPay() {
        // Both buttons share payCallback; only the pay type differs.
        PayUtil.createOrderAndPay(getActivity(), product, PayType.WeiXin, payCallback);
    }

    private void startAliPay() {
        PayUtil.createOrderAndPay(getActivity(), product, PayType.AliPay, payCallback);
    }

    /**
     * Result codes handled are 1 for success, -2 for cancel and -1 for failure. Any other value is
     * ignored and the dialog stays open. The handling is posted through AsyncUtils.runOnMainThread
     * before it touches views or shows toasts.
     */
    private PayUtil.PayCallback payCallback = new PayUtil.PayCallback() {
        @Override
        public void onPayResult(int result) {
            Logger.log("支付结果：" + result);
            AsyncUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    switch (result) {
                        //支付成功
                        case 1: {
                            // Success starts the user refresh, closes this dialog, and lets the
                            // manager open the success dialog for the same product.
                            refreshUser();
                            CommonDialogFragment.dismissDialog(FirstChargeDialog.this);
                            if (listener != null) {
                                listener.onFirstChargePaid(product);
                            }
                            break;
                        }
                        case -2: {
                            // Cancel and failure only show a toast, so the user can pick a pay
                            // button again.
                            ToastUtil.show(getActivityContext(), R.string.pay_state_cancel);
                            break;
                        }
                        case -1: {
                            ToastUtil.show(getActivityContext(), R.string.pay_state_fail);
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }
            });

        }
    };


    /**
     * Fetches the full user after payment. The cache and the refresh event are updated only in
     * onSuccess.
     */
    private void refreshUser() {
        UserApi.getSelfInfo(new HttpCallback<User>() {
            @Override
            public void onSuccess(User data) {
                cacheUserAndNotify(data);
            }

            /**
             * 更新缓存，并发送刷新各个页面的消息
             * @param user
             */
            private void cacheUserAndNotify(User user) {
                UserSession.saveUser(user);
                // Also saves user.rich through its own entry, so code reading the Rich cache sees
                // the new value.
                UserSession.saveRich(user.rich);
                EventBusTop.getDefault().post(new PlaceholderModel());
            }

        });
    }

    /**
     * Cells come in this order: coins, fish balls, then one cell per prop unit. For example, a
     * prop with number 2 gives four cells, and the two prop cells share the same icon and text. A
     * null prop, or a number of 0, adds nothing.
     */
    public List<ChargePrizeItem> buildPrizeItems() {
        List<ChargePrizeItem> results = new ArrayList<>();
        ChargePrizeItem coinItem = new ChargePrizeItem();
        coinItem.setDesc(String.format(getString(R.string.coin_prize_num), product.getCoin()));
        coinItem.setIconRes(R.drawable.ic_first_charge_coin);
        results.add(coinItem);

        ChargePrizeItem fishBallItem = new ChargePrizeItem();
        fishBallItem.setDesc(String.format(getString(R.string.fish_ball_num), product.getSendFishball()));
        fishBallItem.setIconRes(R.drawable.ic_first_charge_fishball);
        results.add(fishBallItem);

        PropBean propItem = product.getProp();
        if (propItem != null) {
            for (int i = 0; i < propItem.getNumber(); i++) {
                ChargePrizeItem prop = new ChargePrizeItem();
                prop.setDesc(propItem.getDesc());
                // Prop cells carry a string icon and no resource id, so the adapter always loads
                // them through ImageLoader.
                prop.setIcon(propItem.getIcon());
                results.add(prop);
            }
        }
        return results;
    }

}
