/*
 * Shows the user's shipping orders page by page as one flat list in the shared prize adapter: for
 * each order a title row with its time, one row per prize, then a button row. Taps come back
 * through PrizeActionListener. Two of them open a confirm dialog that either exchanges the order
 * or confirms receipt, and both requests post PrizesChangedEvent on success, which makes this
 * fragment reload from page 1. Each load posts an IndexedState with index 1 carrying the shipping
 * total.
 */
package com.cymevio.claw.ui.prizes;

import android.support.annotation.IntRange;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import com.quararen.base.http.HttpFinishInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.ToastUtil;
import com.cymevio.claw.data.EmptyResponse;
import com.cymevio.base.event.EventBusTop;
import com.gallania.base.widget.callback.RvPageScrollListener;
import com.cymevio.claw.R;
import com.cymevio.claw.api.PrizesApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.models.prizes.ExpressOrder;
import com.cymevio.claw.models.prizes.Prize;
import com.cymevio.claw.models.prizes.PrizesData;
import com.cymevio.claw.models.rich.ExchangeBean;
import com.cymevio.claw.ui.dialog.ConfirmDialog;
import com.cymevio.claw.ui.fragment.detail.DollDetailsFragment;
import com.cymevio.claw.ui.fragment.express.ExpressInfoFragment;
import com.cymevio.claw.utils.events.IndexedState;
import com.cymevio.claw.utils.events.PrizesChangedEvent;
import com.cymevio.claw.widget.EmptyCustomView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class T2Fragment extends PrizesTabFragment {
    /**
     * Reloads page 1 on any prize change; the success handler resets the page counter for a
     * first-page load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PrizesChangedEvent ignored) {
        // reload express list
        loadExpressOrders(1);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mBinding.recyclerView.addOnScrollListener(scrollListener);
        // An order tap offers to exchange the whole order, an order-id tap offers to confirm
        // receipt, the button opens shipping info, and a prize tap opens its details.
        getAdapter().setListener(new PrizeAdapter.PrizeActionListener() {
            @Override
            public void onExpressOrderClick(ExpressOrder order) {
                showConfirmDialog(0, R.string.exchange_dialog_confirm, order, null);
            }

            @Override
            public void onExpressButtonClick(ExpressOrder order) {
                ExpressInfoFragment.show(getSupportFM(), order);
            }

            @Override
            public void onPrizeClick(Prize prize) {
                if (prize != null) {
                    DollDetailsFragment.showAsDialog(getSupportFM(), prize.wid, true);
                }
            }

            @Override
            public void onOrderIdClick(String orderId) {
                showConfirmDialog(1, R.string.confirm_receive_wawa, null, orderId);
            }
        });

        loadExpressOrders(1);
        registEventBus(this);
    }

    /**
     * Type 0 sends the order to exchangeOrder and ignores orderId; type 1 sends orderId to
     * confirmReceipt and ignores order. The request starts only from the confirm button, and
     * without a content view no dialog is shown.
     */
    private void showConfirmDialog(@IntRange(from = 0, to = 1) int type, @StringRes int message, ExpressOrder order, String orderId) {
        ConfirmDialog dialog = new ConfirmDialog(getActivityContext());
        dialog.setContentLayout(R.layout.dialog_wawa_exchange);
        View contentView = dialog.getContentView();
        if (contentView != null) {
            TextView messageTv = contentView.findViewById(R.id.content_tv);
            messageTv.setText(message);
            View cancelTv = contentView.findViewById(R.id.cancel_tv);
            cancelTv.setOnClickListener(v -> dialog.dismiss());
            View confirmTv = contentView.findViewById(R.id.confirm_tv);
            confirmTv.setOnClickListener(v -> {
                dialog.dismiss();
                if (type == 0) {
                    exchangeOrder(order);
                } else {
                    confirmReceipt(orderId);
                }
            });
            dialog.show();
        }
    }

    private void exchangeOrder(ExpressOrder order) {
        // The order is exchanged as a one-element id list; on success the balance is stored before
        // the change event is posted.
        PrizesApi.exchangeByOrderIds(Collections.singletonList(order.orderId), new HttpCallback<ExchangeBean>() {
            @Override
            public void onSuccess(ExchangeBean response) {
                onExchangeLoaded(response);
            }

            public void onExchangeLoaded(ExchangeBean response) {
                // update fish value
                UserSession.setFishball(response.balance);
                //刷新列表
                EventBusTop.getDefault().post(new PrizesChangedEvent());

                ToastUtil.showRes(getActivityContext(), R.string.ww_manager_exchange_success);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showRes(getActivityContext(), R.string.ww_manager_exchange_fail);
            }
        });
    }

    private void confirmReceipt(String orderId) {

        // On success this only posts the change event and a toast; a failure shows the failure
        // toast and leaves the list as it is.
        PrizesApi.confirmReceived(orderId, new HttpCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse response) {
                onReceiptLoaded(response);
            }

            public void onReceiptLoaded(EmptyResponse response) {
                //刷新列表
                EventBusTop.getDefault().post(new PrizesChangedEvent());

                ToastUtil.showRes(getActivityContext(), R.string.ww_manager_confirm_ship_good_success);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showRes(getActivityContext(), R.string.ww_manager_confirm_ship_good_fail);
            }
        });
    }

    @Override
    public int getTabType() {
        return 1;
    }

    private int page = 1;

    private void loadExpressOrders(int page) {
        PrizesApi.getExpressList(page, new HttpCallback<PrizesData>() {
            @Override
            public void onSuccess(PrizesData response) {
                onExpressLoaded(response);
            }

            public void onExpressLoaded(PrizesData response) {
                // Flattens the orders: an order with 3 prizes becomes 5 rows (title, 3 prizes and
                // its button row), and both the title and the button rows carry the order.
                List<PrizeAdapter.ListItem> items = new ArrayList<>();
                postExpressTotal(response);
                for (ExpressOrder order : response.express.list) {
                    PrizeAdapter.ListItem item = new PrizeAdapter.ListItem(PrizeAdapter.ListItem.TYPE_TITLE);
                    item.time =order.dateline;
                    item.order = order;
                    items.add(item);

                    for (Prize prize : order.records) {
                        PrizeAdapter.ListItem subItem = new PrizeAdapter.ListItem(PrizeAdapter.ListItem.TYPE_PRIZE);
                        subItem.prize = prize;
                        items.add(subItem);
                    }

                    PrizeAdapter.ListItem footer = new PrizeAdapter.ListItem(PrizeAdapter.ListItem.TYPE_BUTTON);
                    footer.order = order;
                    items.add(footer);
                }

                // Mode 1 is set on every successful load, before the rows reach the adapter.
                getAdapter().setMode(1);
                if (page == 1) {
                    // A first-page load resets the counter to 1, so the increment below leaves it
                    // at 2 whatever page was reached before; a later load just adds one, so after
                    // page n the scroll listener asks for n+1.
                    T2Fragment.this.page = 1;
                    getAdapter().setItems(items);
                    // A reload from the first page lets the scroll listener page again.
                    scrollListener.startRefresh();
                    scrollListener.stopRefresh();
                } else {
                    getAdapter().addItems(items);
                    // A later page with fewer than 20 orders ends paging; a short first page does
                    // not.
                    if (response.express.list.size() < 20) {
                        scrollListener.loadComplete();
                    }
                }
                updateEmptyState();
                T2Fragment.this.page++;
            }

            @Override
            public void onFinish(HttpFinishInfo httpFinishInfo) {
                super.onFinish(httpFinishInfo);
                // Later pages clear the listener's refresh state here instead of in the success
                // handler.
                if (page > 1) {
                    scrollListener.stopRefresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                updateEmptyState();
            }
        });
    }

    /**
     * Posts nothing without a response; otherwise the shipping total goes into field y.
     */
    private void postExpressTotal(PrizesData response) {
        if (response != null) {
            IndexedState indexedState = new IndexedState(1);
            indexedState.y = response.express.getTotal();
            EventBusTop.getDefault().post(indexedState);
        }
    }

    /**
     * Shows the empty view when the adapter holds no rows after a load or a failure.
     */
    private void updateEmptyState() {
        if (getAdapter().isEmpty()) {
            mBinding.errorView.setErrorType(EmptyCustomView.EMPTY);
        } else {
            mBinding.errorView.setErrorType(EmptyCustomView.HIDE);
        }
    }
    @Override
    public void onDestroy() {
        // The scroll listener is detached before the base teardown, and the bus registration is
        // dropped after it.
        if (mBinding != null) {
            mBinding.recyclerView.removeOnScrollListener(scrollListener);
        }
        super.onDestroy();
        unregisterEventBus(this);
    }

    /**
     * Asks for the field page, which the success handler keeps one past the last page loaded.
     */
    private RvPageScrollListener scrollListener = new RvPageScrollListener(1) {
        @Override
        public void requestNextPage() {
            loadExpressOrders(page);
        }
    };
}
