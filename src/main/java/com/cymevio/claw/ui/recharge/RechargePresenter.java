/*
 * Drives the recharge screen by loading the user's rich info, the banner and the product list into
 * the view. When the screen is started with the ":again" extra, products flagged isIcPayment are
 * filtered out of every list shown. Paying creates an order, launches PayUtil, and handles the
 * result on the main thread. On success, card products (types 4 and 5) go through exchangeProduct,
 * which claims the card award before reloading. Other products reload rich info and products
 * straight away. The view can be detached, so each callback checks it for null before using it.
 */
package com.cymevio.claw.ui.recharge;

import android.content.Intent;

import com.quararen.common.callback.DataCallback;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.ToastUtil;
import com.quararen.util.Logger;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.claw.data.EmptyResponse;
import com.cymevio.base.event.EventBusTop;
import com.cymevio.claw.R;
import com.cymevio.claw.api.RechargeApi;
import com.cymevio.claw.api.TaskApi;
import com.cymevio.claw.api.UserApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.data.PlaceholderModel;
import com.cymevio.claw.models.rich.Order;
import com.cymevio.claw.models.rich.RechargeBannerBean;
import com.cymevio.claw.models.rich.RechargeProductItem;
import com.cymevio.claw.models.user.Rich;
import com.cymevio.claw.ui.live.SoundManager;
import com.cymevio.claw.utils.AsyncUtils;
import com.cymevio.claw.utils.listener.Dispatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值模块
 */

public class RechargePresenter extends BaseMvpPresenter<RechargeContract.RechargeView> implements RechargeContract.Presenter {
    public static final String EXTRA_AGAIN = ":again";
    RechargeAdapter adapter;
    /**
     * This flag is read by every filterProducts call, so initData has to run before getAdapter or
     * any load for the filter to apply.
     */
    private boolean again = false;

    @Override
    public boolean initData(Intent intent) {
        if (intent.getExtras() != null) {
            // getBoolean returns false when the key is absent, so an extras bundle without the
            // flag leaves filtering off.
            again = intent.getExtras().getBoolean(EXTRA_AGAIN);
        }
        return true;
    }

    public RechargeAdapter getAdapter() {
        if (adapter == null) {
            // The adapter is built once, from the manager's current product list. Later loads
            // reach the screen through view.showProductList rather than by rebuilding the adapter.
            adapter = new RechargeAdapter(getProductItems(), refreshListener);
        }
        return adapter;
    }

    private List<RechargeProductItem> getProductItems() {
        return filterProducts(RechargeProductManager.getInstance().getProducts());
    }

    //带 :again 参数时过滤掉 isIcPayment 的商品
    private List<RechargeProductItem> filterProducts(List<RechargeProductItem> data) {
        // A new list is always returned, so the caller never shares the manager's list. For
        // example, with again true, the input [A(isIcPayment), B] gives [B].
        List<RechargeProductItem> list = new ArrayList<>();
        if (again) {
            for (RechargeProductItem datum : data) {
                if (!datum.isIcPayment()) {
                    list.add(datum);
                }
            }
        } else {
            list.addAll(data);
        }
        return list;
    }

    /**
     * The adapter passes this listener on to its product provider, so a row can trigger a filtered
     * reload through refreshProducts.
     */
    private RechargeAdapter.RefreshListener refreshListener = () -> refreshProducts();


    @Override
    public void loadRichInfo() {
        UserApi.getRichInfo(new HttpCallback<Rich>() {
            @Override
            public void onSuccess(Rich model) {
                handleRichInfo(model);
            }

            public void handleRichInfo(Rich rich) {
                // The session is updated and the event posted even when the view is already
                // detached; only the view update is skipped then.
                UserSession.saveRich(rich);
                EventBusTop.getDefault().post(new PlaceholderModel());
                if (view != null) {
                    view.showRichInfo(rich);
                }
            }
        });
    }

    @Override
    public void loadBanner() {
        RechargeApi.getRechargeBanner(new HttpCallback<RechargeBannerBean>() {
            @Override
            public void onSuccess(RechargeBannerBean model) {
                handleBanner(model);
            }

            public void handleBanner(RechargeBannerBean rechargeBannerBean) {
                if (view != null) {
                    view.showBanner(rechargeBannerBean);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (view != null) {
                    // On a failed request the view still gets a call, with null, so it can handle
                    // the missing banner.
                    view.showBanner(null);
                }
            }
        });
    }

    @Override
    public void loadProducts() {
        RechargeProductManager.getInstance().loadProducts(new DataCallback<List<RechargeProductItem>>() {
            @Override
            public void onData(List<RechargeProductItem> rechargeProductItems) {
                if (view != null) {
                    List<RechargeProductItem> list = filterProducts(rechargeProductItems);
                    view.showProductList(list);
                }
            }
        });
    }

    public void pay(PayType payType, RechargeProductItem item) {
        // The order is created from the product's pid and coin amount, and payment is launched
        // only after the order comes back.
        RechargeApi.createOrder(payType, item.getPid(), item.getCoin(), new HttpCallback<Order>() {
            @Override
            public void onSuccess(Order model) {
                handleOrder(model);
            }

            public void handleOrder(Order order) {
                launchPayment(payType, order, item);
                Dispatcher.getListener().onPause();
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                // Any unsuccessful finish shows the server or error message from the finish info
                // as a toast.
                if (!info.isSuccess()) {
                    ToastUtil.show(getActivityHandler().getActivityContext(), info.getMessage());
                }
            }
        });
    }

    private void launchPayment(PayType payType, Order order, RechargeProductItem item) {
        PayUtil.PayCallback payListener = new PayUtil.PayCallback() {
            @Override
            public void onPayResult(int payResult) {
                // The result is handled on the main thread before it touches sound, toasts or the
                // view. The code 1 means success and -1 means failure; any other code is ignored
                // without feedback.
                AsyncUtils.runOnMainThread(() -> {
                    Logger.log("支付结果：" + payResult);
                    switch (payResult) {
                        case 1:
                            /*支付成功*/
                            SoundManager.getInstance().play(SoundManager.SoundEffect.ExchangeCoin);
                            ToastUtil.show(getActivityHandler().getActivityContext(), R.string.pay_state_success);
                            //支付卡的充值
                            if (item.getType() == 4 ||
                                    item.getType() == 5) {
                                // For card products the reload is left to exchangeProduct, which
                                // reloads only after the award claim succeeds.
                                exchangeProduct(item);
                            } else {
                                loadRichInfo();
                                refreshProducts();
                            }
                            break;
                        case -1:
                            ToastUtil.show(getActivityHandler().getActivityContext(), R.string.pay_state_fail);
                            break;
                        default:
                            break;
                    }
                });
            }
        };
        PayUtil.pay(getActivityHandler().getActivityContext(), payType, order, payListener);
    }

    public void exchangeProduct(RechargeProductItem item) {
        // Only types 4 and 5 do anything here; any other type is a no-op.
        if (item.getType() == 4 ||
                item.getType() == 5) {
            if (view != null) {
                // The success view is shown before the award request is sent, so it appears even
                // if the claim later fails.
                view.showCardRechargeSuccess(item);
            }
            // The card type maps to the award kind: type 4 sends 1 and type 5 sends 2.
            TaskApi.claimCardAward(item.getType() == 4 ? 1 : 2, new HttpCallback<EmptyResponse>() {
                @Override
                public void onSuccess(EmptyResponse model) {
                    handleEmptyResponse(model);
                }

                public void handleEmptyResponse(EmptyResponse emptyResponse) {
                    loadRichInfo();
                    refreshProducts();
                }

                @Override
                public void onFinish(HttpFinishInfo info) {
                    super.onFinish(info);
                }
            });
        }

    }

    /**
     * Shows the reloaded list after passing it through filterProducts.
     */
    public void refreshProducts() {
        RechargeProductManager.getInstance().loadProducts(new DataCallback<List<RechargeProductItem>>() {
            @Override
            public void onData(List<RechargeProductItem> rechargeProductItems) {
                if (view != null) {
                    view.showProductList(filterProducts(rechargeProductItems));
                }
            }
        });
    }
}
