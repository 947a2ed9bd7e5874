/*
 * Lists the user's doll fragments in a two-column grid and drives every item's countdown from one
 * shared ticker. setViewData asks the presenter to load. The presenter answers through showDolls
 * with data or showMessage on failure. showDolls restarts the ticker and gives the adapter a list
 * of empty listener slots, one per item, which bound holders fill. Each tick passes the seconds
 * elapsed since that restart to every filled slot.
 */
package com.cymevio.claw.ui.dollfragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.view.MenuItem;
import android.view.View;

import android.support.design.widget.Snackbar;
import com.quararen.tsnakebar.SnakeBarUtil;
import com.gallania.base.BaseMvpActivity;
import com.cymevio.base.event.EventBusTop;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.ActivityDollFragmentsBinding;
import com.cymevio.claw.models.doll.DollFragmentsBean;
import com.cymevio.claw.ui.web.BrowserActivity;
import com.cymevio.claw.utils.AppConstants;
import com.cymevio.claw.utils.events.Stub;
import com.cymevio.claw.widget.EmptyCustomView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的娃娃碎片
 *
 */

public class DollFragmentsActivity extends BaseMvpActivity<DollListPresenter, ActivityDollFragmentsBinding>
        implements DollListContract.View2 {

    public static void start(Context context) {
        context.startActivity(new Intent(context, DollFragmentsActivity.class));
    }

    private DollFragmentsAdapter adapter;
    private CountDownTimer timer;
    /**
     * Integer.MAX_VALUE seconds in milliseconds, about 68 years, so onFinish is not reached while
     * the screen is open; the long literal keeps the product from overflowing int.
     */
    private final long maxDuration = Integer.MAX_VALUE * 1000L;
    /**
     * One slot per item, indexed by list position, shared by reference with the adapter, which
     * writes into it; the ticker skips null slots.
     */
    private List<CountdownListener> items = new ArrayList<>();

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_doll_fragments;
    }

    @Override
    public int requestMenuId() {
        return R.menu.menu_doll_fragments;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean handle = false;
        switch (item.getItemId()) {
            // Only the history item is handled here; every other item falls through to the base
            // class.
            case R.id.action_history:
                BrowserActivity.start(getActivityContext(), AppConstants.WebUrls.DEBRIS_RECORD_URL);
                handle = true;
                break;
        }
        return handle || super.onMenuItemClick(item);
    }


    @Override
    protected void setViewData(Bundle savedInstanceState) {

        presenter.loadDolls();
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivityContext(), 2));
        // The adapter starts with no data; showDolls fills it.
        adapter = new DollFragmentsAdapter(null);
        mBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void showDolls(List<DollFragmentsBean> items) {

        // A callback that arrives while the screen is finishing or destroyed is dropped.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // Cancelling first keeps two tickers from writing to the same slots, and elapsed time
        // restarts at 0 for the new data.
        if (timer != null) {
            timer.cancel();
        }
        createTimer();
        timer.start();
        this.items.clear();

        // Fills the list with nulls so its size equals the item count, which the adapter checks
        // before setting a slot by position; for example, 5 items give 5 null slots.
        for (DollFragmentsBean item : items) {
            this.items.add(null);
        }
        adapter.setCountdownListeners(this.items);

        mBinding.recyclerView.scrollToPosition(0);
        adapter.setNewData(items);
        // An empty result keeps the state layout and switches it to the empty tips.
        if (items.size() > 0) {
            mBinding.stateLayout.setVisibility(View.GONE);
        } else {
            mBinding.stateLayout.setErrorType(EmptyCustomView.EMPTY);
            mBinding.stateLayout.setEmptyTips(R.string.list_empty);
        }
    }

    @Override
    public void showMessage(String msg) {
        // A null message is ignored entirely, so no error state is shown.
        if (msg == null) {
            return;
        }

        if (isFinishing() || isDestroyed()) {
            return;
        }

        SnakeBarUtil.show(this, msg, Snackbar.LENGTH_SHORT);

        mBinding.stateLayout.setVisibility(View.VISIBLE);
        mBinding.stateLayout.setErrorType(EmptyCustomView.NETWORK_ERROR);
        mBinding.stateLayout.setEmptyTips(R.string.click_reload);
        // Tapping the error layout shows the reloading tip and requests the list again; a success
        // then arrives through showDolls.
        mBinding.stateLayout.setOnLayoutClickListener(v -> {
            mBinding.stateLayout.setEmptyTips(R.string.on_reloading);
            presenter.loadDolls();
        });
    }

    /**
     * 每秒把已流逝的秒数分发给各条目的倒计时
     */
    private void createTimer() {

        timer = new CountDownTimer(maxDuration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The first tick, right after start, gives 0; once 3,200 ms have run it gives 3
                // through integer division. The result fits an int because maxDuration / 1000 is
                // Integer.MAX_VALUE.
                int elapsed = (int) ((maxDuration - millisUntilFinished)
                        / 1000L);
                for (CountdownListener listener : items) {
                    if (listener != null) {
                        listener.updateCountdown(elapsed);
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        };
    }

    @Override
    public void finish() {
        // Every call to finish posts a Stub event on EventBusTop before the screen closes.
        EventBusTop.getDefault().post(new Stub());
        super.finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the ticker from calling item listeners after the screen is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
