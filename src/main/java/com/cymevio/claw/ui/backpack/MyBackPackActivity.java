/*
 * Hosts the backpack screen: a four-column grid whose adapter shows the list the presenter builds.
 * initView sets up the grid and click handling, starts the first load and registers for events.
 * Each Marker event reloads the list, and onDestroy unregisters. Tapping a real item opens
 * BackPackDetailFragment as a dialog.
 */
package com.cymevio.claw.ui.backpack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.quararen.util.DensityUtil;
import com.quararen.util.NetworkUtil;
import com.gallania.base.BaseMvpActivity;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.ActivityBackPackBinding;
import com.cymevio.claw.models.PackModel;
import com.cymevio.claw.ui.backpack.dialog.BackPackDetailFragment;
import com.cymevio.claw.utils.events.Marker;
import com.cymevio.claw.widget.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBackPackActivity extends BaseMvpActivity<BackPackPresenter, ActivityBackPackBinding> implements BackPackContract.View2 {
    private BackPackAdapter adapter;

    /**
     * Starts the activity from the given context with no extras; the presenter's initData ignores
     * the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyBackPackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_back_pack;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        setTitle(getString(R.string.my_back_pack));
        mBinding.recyclerView.addItemDecoration(new GridSpacingDecoration(DensityUtil.dpToPx(10.0F), DensityUtil.dpToPx(13.0F), true));
        // No item animator, so replacing the whole list on a reload redraws cells without change
        // animations.
        mBinding.recyclerView.setItemAnimator(null);
        mBinding.recyclerView.setHasFixedSize(true);
        // Four columns, matching SPAN_COUNT in BackPackPresenter, which pads the list to whole
        // rows of four.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivityContext(), 4);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        // Starts empty; showPacks later swaps in the presenter's list.
        adapter = new BackPackAdapter(new ArrayList<>());
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, i) -> {
            PackModel pack = adapter.getItem(i);
            // Placeholder cells have pid -1 and open nothing
            if (pack != null && pack.pid != -1)
                BackPackDetailFragment.show(getSupportFM(), pack);
        });

        presenter.loadPacks();
        registerEventBus(this);
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {

    }


    /**
     * Runs on the main thread for each Marker, which BackPackDetailFragment posts from its
     * onDestroy; it rebuilds the options menu and refetches the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Marker marker) {
        invalidateOptionsMenu();
        if (presenter != null) presenter.loadPacks();
    }

    @Override
    public void showPacks(List<PackModel> packs) {
        adapter.setNewData(packs);
    }

    @Override
    public void updateErrorView() {
        boolean hasNetwork = NetworkUtil.isNetworkAvailable(getActivityContext());
        // Reads the adapter's current list, which after showPacks includes any placeholder cells.
        boolean isNullData = adapter.getData().isEmpty();
        // 1: empty with network, 2: empty without network, 3: has data
        if (hasNetwork && isNullData) {
            mBinding.emptyView.setErrorType(1);
        } else if (isNullData) {
            mBinding.emptyView.setErrorType(2);
        } else {
            mBinding.emptyView.setErrorType(3);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, pairing the registerEventBus call in initView.
        unregisterEventBus(this);
    }
}
