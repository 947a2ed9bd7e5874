/*
 * Shows the user's exchange history page by page in the shared prize adapter: for each exchange
 * order a title row with its time, one row per prize, and a total row holding the sum of coin
 * times count over its prizes. Only prize taps do anything, opening the prize details.
 * PrizesChangedEvent resets the page counter and reloads page 1, and each load posts an
 * IndexedState with index 2 carrying the exchange total.
 */
package com.cymevio.claw.ui.prizes;

import android.view.View;

import com.quararen.base.http.HttpFinishInfo;
import com.quararen.http.HttpCallback;
import com.cymevio.base.event.EventBusTop;
import com.gallania.base.widget.callback.RvPageScrollListener;
import com.cymevio.claw.api.PrizesApi;
import com.cymevio.claw.models.prizes.ExchangeOrder;
import com.cymevio.claw.models.prizes.ExpressOrder;
import com.cymevio.claw.models.prizes.Prize;
import com.cymevio.claw.models.prizes.PrizesData;
import com.cymevio.claw.ui.fragment.detail.DollDetailsFragment;
import com.cymevio.claw.utils.events.IndexedState;
import com.cymevio.claw.utils.events.PrizesChangedEvent;
import com.cymevio.claw.widget.EmptyCustomView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class T3Fragment extends PrizesTabFragment {

    /**
     * The counter is reset here because the success handler only increments it; a successful
     * reload leaves it at 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PrizesChangedEvent ignored) {
        // reload exchange list
        page = 1;
        loadExchangeOrders(1);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mBinding.recyclerView.addOnScrollListener(scrollListener);
        loadExchangeOrders(1);
        registEventBus(this);
        // The listener is set after the first request is sent. Only onPrizeClick acts; the other
        // taps are ignored on this tab.
        getAdapter().setListener(new PrizeAdapter.PrizeActionListener() {
            @Override
            public void onExpressOrderClick(ExpressOrder order) {

            }

            @Override
            public void onExpressButtonClick(ExpressOrder order) {

            }
            @Override
            public void onPrizeClick(Prize prize) {
                if (prize != null) {
                    DollDetailsFragment.showAsDialog(getSupportFM(), prize.wid, true);
                }
            }

            @Override
            public void onOrderIdClick(String orderId) {

            }
        });
    }

    @Override
    public int getTabType() {
        return 2;
    }

    private int page = 1;

    private void loadExchangeOrders(int page) {
        PrizesApi.getExchangeList(page, new HttpCallback<PrizesData>() {
            @Override
            public void onSuccess(PrizesData response) {
                onExchangeLoaded(response);
            }

            public void onExchangeLoaded(PrizesData response) {

                int sumCoin; //体总金额
                List<PrizeAdapter.ListItem> items = new ArrayList<>();
                postExchangeTotal(response);
                for (ExchangeOrder order : response.exchange.list) {
                    PrizeAdapter.ListItem item = new PrizeAdapter.ListItem(PrizeAdapter.ListItem.TYPE_TITLE);
                    item.time =order.dateline;
                    items.add(item);

                    // sumCoin restarts at 0 for each order. Example: prizes worth 30 coins times 2
                    // and 50 coins times 1 give a total row of 110; an order with no records gets
                    // 0.
                    sumCoin = 0;
                    for (Prize prize : order.records) {
                        sumCoin = sumCoin + prize.coin * prize.num;

                        PrizeAdapter.ListItem subItem = new PrizeAdapter.ListItem(PrizeAdapter.ListItem.TYPE_PRIZE);
                        subItem.prize = prize;
                        items.add(subItem);
                    }

                    PrizeAdapter.ListItem footer = new PrizeAdapter.ListItem(PrizeAdapter.ListItem.TYPE_COUNT);
                    footer.count = sumCoin;
                    items.add(footer);
                }
                // Mode 2 is set on each successful load, before the rows are passed on.
                getAdapter().setMode(2);
                if (page == 1) {
                    getAdapter().setItems(items);
                    // A reload from the first page lets the scroll listener page again.
                    scrollListener.startRefresh();
                    scrollListener.stopRefresh();
                } else {
                    getAdapter().addItems(items);
                    // A later page with fewer than 20 orders ends paging; a short first page does
                    // not.
                    if (response.exchange.list.size() < 20) {
                        scrollListener.loadComplete();
                    }
                }
                updateEmptyState();
                // The counter moves one past the page just loaded, so the scroll listener asks for
                // the next one.
                T3Fragment.this.page++;
            }

            @Override
            public void onFinish(HttpFinishInfo httpFinishInfo) {
                super.onFinish(httpFinishInfo);
                // Later pages clear the refresh state here instead of in the success handler.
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

    private void postExchangeTotal(PrizesData response) {
        // The total goes into field z of an IndexedState with index 2.
        if (response != null) {
            IndexedState indexedState = new IndexedState(2);
            indexedState.z = response.exchange.getTotal();
            EventBusTop.getDefault().post(indexedState);
        }
    }

    private void updateEmptyState() {
        if (getAdapter().isEmpty()) {
            mBinding.errorView.setErrorType(EmptyCustomView.EMPTY);
        } else {
            mBinding.errorView.setErrorType(EmptyCustomView.HIDE);
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the scroll listener before the base teardown and unregisters from the bus after
        // it.
        if (mBinding != null) {
            mBinding.recyclerView.removeOnScrollListener(scrollListener);
        }
        super.onDestroy();
        unregisterEventBus(this);
    }

    private RvPageScrollListener scrollListener = new RvPageScrollListener(1) {
        @Override
        public void requestNextPage() {
            loadExchangeOrders(page);
        }
    };
}
