/*
 * Lists a room's catch records in a vertical, paged RecyclerView. The presenter loads pages and
 * calls back showRecords, showErrorState and the load-more methods, which update the adapter and
 * pass its record count to CatchRecordLayoutManager for D-pad handling at the list edges. The
 * first load is posted 300 ms after setup, and later pages are requested by the adapter's
 * load-more listener. Tapping a record passes its avatar device serial to the hosting
 * LiveActivity.
 */
package com.cymevio.claw.ui.live.history;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.prinonix.lib.sdk.bean.WwRoomCatchRecordItem;
import com.gallania.base.BaseMvpFragment;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.FragmentRecordBinding;
import com.cymevio.claw.ui.live.LiveActivity;
import com.cymevio.claw.ui.widget.recycler.SpaceItemDecoration;
import com.quararen.util.MainHandler;

import java.util.ArrayList;
import java.util.List;

public class CatchRecordFragment extends BaseMvpFragment<CatchRecordPresenter, FragmentRecordBinding> implements CatchRecordContract.CatchRecordView {

    private CatchRecordLayoutManager layoutManager;
    private CatchRecordAdapter adapter;

    /**
     * Puts the room id in the arguments bundle under the key "room_id".
     */
    public static CatchRecordFragment newInstance(int roomId) {
        Bundle args = new Bundle();
        args.putInt("room_id", roomId);
        CatchRecordFragment fragment = new CatchRecordFragment();
        fragment.setArgumentsData(args);
        return fragment;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    protected void initView(View view) {
        // The custom layout manager is needed because showRecords hands it the item count it uses
        // to pass focus on at the list edges.
        layoutManager = new CatchRecordLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mBinding.recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        adapter = new CatchRecordAdapter(new ArrayList<WwRoomCatchRecordItem>());
        // Load-more is asked for five items before the end of the list, and is switched off while
        // the loaded records do not fill the screen.
        adapter.setPreLoadNumber(5);
        adapter.disableLoadMoreIfNotFullPage(mBinding.recyclerView);
        adapter.setOnLoadMoreListener(() -> presenter.loadRecords(), mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setOnRecordClickListener(new CatchRecordAdapter.OnItemClickListener() {
            @Override
            public void onRecordClick(String avatarDeviceSn) {
                // The cast requires the fragment to be hosted by LiveActivity.
                LiveActivity liveActivity = ((LiveActivity) getActivity());
                liveActivity.onRoomInfoLoaded(avatarDeviceSn);
            }
        });
        mBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(8));
        // Initial page load, delayed 300 ms after the view data is set up; later pages come from
        // the load-more listener.
        MainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.loadRecords();
            }
        }, 300);
    }

    public void setLoadingVisible(boolean visible) {
        // Does nothing when the binding is not there.
        if (mBinding != null) {
            mBinding.loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showRecords(List<WwRoomCatchRecordItem> data, boolean refresh) {
        // A refresh replaces the whole list; any other page is appended to it.
        if (refresh) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
        // Keeps the layout manager's last index in step with the list: with 12 records, position
        // 11 is where Down leaves the list.
        layoutManager.setItemCount(adapter.getRecordCount());
        // The hint is hidden once more than five records are loaded, and nothing here makes it
        // visible again.
        if (adapter.getRecordCount() > 5) {
            mBinding.moreHint.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showErrorState() {
        // Error type 2 is used when nothing has been loaded yet, and type 3 when records are
        // already listed.
        boolean noData = adapter.getData().isEmpty();
        mBinding.errorView.setErrorType(noData ? 2 : 3);
    }

    @Override
    public void onLoadMoreComplete() {
        // A finished page turns load-more back on, so the next scroll to the end asks for another
        // page.
        adapter.loadMoreComplete();
        adapter.setEnableLoadMore(true);
    }

    @Override
    public void onLoadMoreEnd() {
        // After the last page, load-more is switched off, so no further requests are made until
        // onLoadMoreComplete turns it on again.
        adapter.loadMoreEnd();
        adapter.setEnableLoadMore(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
