/*
 * Shows a grid of products the user can buy and displays their current balance. setViewData builds
 * a four-column grid and asks the presenter for products, which come back through showProducts.
 * Clicking a product passes its id to PayHelper, and activity results are forwarded there too. A
 * successful ChargeEvent from the event bus re-reads the balance. The event-bus registration made
 * in setViewData is released in onDestroy.
 */
package com.cymevio.claw.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cymevio.base.event.EventBusTop;
import com.gallania.base.BaseMvpActivity;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.databinding.OrderActivityBinding;
import com.cymevio.claw.event.ChargeEvent;
import com.cymevio.claw.util.pay.PayHelper;
import com.cymevio.claw.models.payhaixin.model.OrderProductModel;
import com.cymevio.claw.tv.OnItemClickListener;
import com.cymevio.claw.tv.focus.FocusGridLayoutManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderActivity extends BaseMvpActivity<OrderPresenter, OrderActivityBinding> implements OrderContract.View2 {
    private OrderProductAdapter adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, OrderActivity.class));
    }


    @Override
    protected int requestLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initView(View layout) {
        super.initView(layout);

        if (getToolbar() != null) {
            getToolbar().setVisibility(View.GONE);
        }
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // The balance is read once here from the session cache; later changes only reach the label
        // through OnEvent.
        updateBalance();
        mBinding.productList.setLayoutManager(new FocusGridLayoutManager(this, 4));
        adapter = new OrderProductAdapter(R.layout.item_order);
        mBinding.productList.setAdapter(adapter);
        // The position indexes the adapter's current data list, so it always matches what the last
        // showProducts call displayed.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                OrderProductModel model = adapter.getData().get(position);
                PayHelper.getInstance().pay(OrderActivity.this, model.getPid());
            }
        });
        // Registered before any payment can start, so a ChargeEvent from a purchase made on this
        // screen is received; the matching unregister is in onDestroy.
        EventBusTop.getDefault().register(this);
        // The presenter replies asynchronously through showProducts.
        presenter.loadProducts();
    }

    private void updateBalance() {
        mBinding.balanceText.setText("余额：" + UserSession.getBalance());
    }

    @Override
    public void showProducts(List<OrderProductModel> data) {
        // This skips data that arrives before setViewData has created the adapter, rather than
        // failing.
        if (adapter != null) {
            adapter.setNewData(data);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded without filtering, so PayHelper can finish a payment flow it
        // started from this activity.
        PayHelper.getInstance().handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        EventBusTop.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN thread mode keeps the TextView update on the UI thread; a charge that did not succeed
     * leaves the label unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvent(ChargeEvent event) {
        if (event.isSuccess()) {
            updateBalance();
        }
    }
}
