/*
 * Holds the state for an exchange screen that lists deposited prizes and express orders, each
 * through an adapter built over lists this presenter owns. loadData fills both lists from one
 * request. The adapters report ticks through ExchangeSelectListener, and the presenter keeps
 * selectedPrizes and selectedOrderIds in step, turning them into a coin and item summary for the
 * view. initData must run before the adapter getters, and both adapters must exist before
 * loadData's response arrives. exchange sends the selection, then clears it and reloads.
 */
package com.cymevio.claw.ui.exchange;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quararen.http.HttpCallback;
import com.quararen.toast.ToastUtil;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.base.event.EventBusTop;
import com.cymevio.claw.R;
import com.cymevio.claw.api.PrizesApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.data.ExchangeSuccessEvent;
import com.cymevio.claw.models.prizes.ExpressOrder;
import com.cymevio.claw.models.prizes.Prize;
import com.cymevio.claw.models.prizes.PrizesData;
import com.cymevio.claw.models.rich.ExchangeBean;
import com.cymevio.claw.ui.dialog.ConfirmDialog;
import com.cymevio.claw.ui.live.SoundManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 交换礼物
 */

public class ExchangePresenter extends BaseMvpPresenter<ExchangeContract.ExchangeContractView> implements ExchangeSelectListener, ExchangeContract.ExchangeContractPresenter {

    private PrizeAdapter prizeAdapter = null;
    private ExpressOrderAdapter orderAdapter = null;
    private List<Prize> prizes = null;
    private List<ExpressOrder> orders = null;

    /**
     * Holds deposit prizes and the prizes inside ticked orders together; selectedOrderIds holds
     * the ticked orders' ids for the request.
     */
    private List<Prize> selectedPrizes = new ArrayList<>();
    private List<String> selectedOrderIds = new ArrayList<>();

    @Override
    public boolean initData(Intent data) {
        prizes = new ArrayList<>();
        orders = new ArrayList<>();
        return true;
    }

    /**
     * Built once over the presenter's own list, so loadData clears and refills the same list it
     * gave the adapter.
     */
    PrizeAdapter getPrizeAdapter() {
        if (prizeAdapter == null) {
            prizeAdapter = new PrizeAdapter(prizes);
            prizeAdapter.setListener(this);
        }
        return prizeAdapter;
    }

    ExpressOrderAdapter getOrderAdapter() {
        if (orderAdapter == null) {
            orderAdapter = new ExpressOrderAdapter(orders);
            orderAdapter.setListener(this);
        }
        return orderAdapter;
    }

    /**
     * With selectAll true, every loaded prize is flagged and added to selectedPrizes before the
     * adapter gets the list. Returns early without a view, since detach nulls the lists.
     */
    void loadData(boolean selectAll) {
        PrizesApi.getDepositAndExpressList(new HttpCallback<PrizesData>() {
            public void handlePrizes(PrizesData prizesData) {
                if (ExchangePresenter.this.view == null) return;
                prizes.clear();
                prizes.addAll(prizesData.deposit.list);
                if (selectAll) {
                    for (Prize p : prizes) {
                        p.setSelect(true);
                        selectedPrizes.add(p);
                    }
                }
                prizeAdapter.setNewData(prizes);

                orders.clear();
                // Keeps only orders whose status is 0. A null or empty list leaves the orders
                // empty.
                bindOrders(prizesData.express.list);
                updateSummary();
                updateEmptyState();
            }

            @Override
            public void onSuccess(PrizesData arg) {
                handlePrizes(arg);
            }
        });
    }

    /**
     * The empty branch still passes the cleared list, so orders from an earlier load disappear.
     */
    private void bindOrders(List<ExpressOrder> expressOrders) {
        if (expressOrders == null || expressOrders.isEmpty()) {
            orderAdapter.setNewData(orders);
            return;
        }
        for (int i = 0; i < expressOrders.size(); i++) {
            ExpressOrder order = expressOrders.get(i);
            if (order.status == 0) {
                orders.add(order);
            }
        }
        orderAdapter.setNewData(orders);
    }

    /**
     * Reports through onSelectAllChanged whether both lists are empty.
     */
    private void updateEmptyState() {
        boolean isEmpty = prizes.isEmpty() && orders.isEmpty();
        if (view != null) {
            view.onSelectAllChanged(isEmpty);
        }
    }

    /**
     * Only selected prizes with num of 0 or less are sent by id, and orders travel as
     * selectedOrderIds. Example: selected prizes with num 0, 2 and 0 send two ids.
     */
    void exchange() {
        if (selectedPrizes.isEmpty()) {
            ToastUtil.show(getActivityHandler().getActivityContext(), R.string.ww_manager_chose_one);
            return;
        }
        List<Integer> exchangePrizeIds = new ArrayList<>();
        for (Prize p : selectedPrizes) {
            if (p.num <= 0) {
                exchangePrizeIds.add(p.id);
            }
        }
        PrizesApi.exchange(exchangePrizeIds, selectedOrderIds, new HttpCallback<ExchangeBean>() {
            public void handleExchangeResult(ExchangeBean exchangeBean) {
                // The balance and success event are applied before the view check, so they happen
                // even after detach.
                UserSession.setCoin(exchangeBean.balance);
                EventBusTop.getDefault().post(new ExchangeSuccessEvent());
                if (ExchangePresenter.this.view == null) return;
                selectedPrizes.clear();
                selectedOrderIds.clear();
                loadData(false);
                if (view != null) {
                    view.refresh();
                }
                SoundManager.getInstance().play(SoundManager.SoundEffect.ExchangeCoin);
            }

            @Override
            public void onSuccess(ExchangeBean arg) {
                handleExchangeResult(arg);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ToastUtil.show(getActivityHandler().getActivityContext(), R.string.ww_manager_exchange_fail);
            }
        });
    }


    /**
     * 兑换成功弹窗
     */
    public void showExchangeSuccess(int wawaCoin) {
        if (getActivityHandler() == null) return;
        if (getActivityHandler().getActivityContext() == null) return;
        ConfirmDialog dialog = new ConfirmDialog(getActivityHandler().getActivityContext());
        dialog.setContentLayout(R.layout.dialog_exchange_success);
        View view = dialog.getContentView();
        ((TextView) view.findViewById(R.id.wawa_coin_tv)).setText("x" + wawaCoin);
        view.findViewById(R.id.img_close).setOnClickListener((v) -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Selects all deposit prizes, every prize inside each order and every order id, then flags the
     * items and recounts.
     */
    void selectAll() {
        selectedPrizes.clear();
        selectedPrizes.addAll(prizeAdapter.getPrizes());
        selectedPrizes.addAll(orderAdapter.getPrizes());

        selectedOrderIds.clear();
        selectedOrderIds.addAll(orderAdapter.getOrderIds());

        prizeAdapter.selectAll(true);
        orderAdapter.selectAll(true);

        updateSummary();
    }

    void clearSelection() {
        selectedPrizes.clear();
        selectedOrderIds.clear();
        prizeAdapter.selectAll(false);
        orderAdapter.selectAll(false);

        updateSummary();
    }

    /**
     * Compares the selection size with deposit rows plus order records, e.g. 3 prizes and orders
     * of 2 and 4 records need 9 entries.
     */
    boolean isAllSelected() {
        return selectedPrizes.size() == (prizeAdapter.getPrizeCount() + orderAdapter.getPrizeCount());
    }

    /**
     * A prize with positive num counts num times, otherwise once: coin 10 with num 3 adds 30 coins
     * and 3 items, and coin 10 with num 0 adds 10 coins and 1 item.
     */
    private void updateSummary() {
        if (view != null) {
            int coin = 0;
            int count = 0;
            for (Prize p : selectedPrizes) {
                if (p.num > 0) {
                    coin += p.coin * p.num;
                    count += p.num;
                } else {
                    coin += p.coin;
                    count += 1;
                }
            }
            view.onItemSelectChanged(coin, count, isAllSelected());
        }
    }

    @Override
    public void onPrizeSelected(Prize prize, boolean selected) {
        if (selected) {
            selectedPrizes.add(prize);
        } else {
            selectedPrizes.remove(prize);
        }

        updateSummary();
    }

    /**
     * removeAll drops every element equal to one of the order's prizes.
     */
    @Override
    public void onOrderSelected(String orderId, List<Prize> prizes, boolean selected) {
        if (selected) {
            selectedOrderIds.add(orderId);
            selectedPrizes.addAll(prizes);
        } else {
            selectedOrderIds.remove(orderId);
            selectedPrizes.removeAll(prizes);
        }

        updateSummary();
    }

    /**
     * Drops the lists before the base detach; the load handler checks the view before touching
     * them.
     */
    @Override
    public void detach() {
        selectedPrizes = null;
        selectedOrderIds = null;
        prizes = null;
        orders = null;
        super.detach();
    }
}
