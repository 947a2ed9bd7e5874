/*
 * Shows a paged list of catch records for one doll record id, with dividers and a load-more
 * footer. The id travels in the arguments under "doll_rid". Page loads are triggered by the
 * adapter's load-more listener and by IntBox events from the EventBus. The presenter reports back
 * through showItems, showErrorState and the two load-more callbacks. The fragment registers with
 * the EventBus in initView and unregisters in onDestroy.
 */
package com.cymevio.claw.ui.fragment.record;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.gallania.base.BaseMvpFragment;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.FragmentRecordBinding;
import com.cymevio.claw.models.doll.DollItemData;
import com.cymevio.claw.utils.events.IntBox;
import com.cymevio.claw.widget.EmptyCustomView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CatchRecordFragment extends BaseMvpFragment<CatchRecordPresenter, FragmentRecordBinding>
        implements CatchRecordContract.View2 {

    public static CatchRecordFragment newInstance(int dollRecordRid) {
        Bundle bundle = new Bundle();
        bundle.putInt("doll_rid", dollRecordRid);
        CatchRecordFragment fragment = new CatchRecordFragment();
        fragment.setArgumentsData(bundle);
        return fragment;
    }

    private int dollRid;

    @Override
    protected void initData(Bundle args) {
        super.initData(args);
        // Falls back to -1 when the key is absent.
        dollRid = args.getInt("doll_rid", -1);
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_record;
    }

    private CatchRecordAdapter adapter;

    @Override
    protected void initView(View view) {

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(getActivity(), R.drawable.item_list_decoration);
        dividerItemDecoration.setDrawable(divider);
        mBinding.recyclerView.addItemDecoration(dividerItemDecoration);
        mBinding.recyclerView.setLayoutManager(manager);

        adapter = new CatchRecordAdapter(new ArrayList<>());
        // Load-more fires once the list is scrolled to within five items of its end.
        adapter.setPreLoadNumber(5);
        // Load-more is switched off while the current items do not fill the RecyclerView.
        adapter.disableLoadMoreIfNotFullPage(mBinding.recyclerView);
        // Each load-more request asks for whatever page number the presenter currently reports.
        adapter.setOnLoadMoreListener(() -> presenter.loadPage(dollRid, presenter.getPage()), mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);

        registEventBus(this);
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {

    }

    /**
     * ASYNC mode delivers the event on a background thread, so the request starts off the main
     * thread. The reload always asks for page 1 of this fragment's dollRid.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(IntBox rid) {
        presenter.loadPage(dollRid, 1);
    }

    @Override
    public void showItems(List<DollItemData> items, boolean isRefresh) {
        // A refresh replaces the list; otherwise the items are appended after the existing rows.
        if (isRefresh) {
            adapter.setNewData(items);

        } else {
            adapter.addData(items);
        }

    }

    @Override
    public void showErrorState() {
        // The empty view appears only when the adapter holds no rows. With rows present it stays
        // hidden, even after an error.
        boolean isEmpty = adapter.getData().isEmpty();
        mBinding.emptyView.setErrorType(isEmpty ? EmptyCustomView.EMPTY : EmptyCustomView.HIDE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    @Override
    public void onLoadMoreComplete() {
        // Re-enabled so the next scroll to the end can request a page again.
        adapter.loadMoreComplete();
        adapter.setEnableLoadMore(true);
    }

    @Override
    public void onLoadMoreEnd() {
        // Load-more stays disabled until onLoadMoreComplete turns it back on.
        adapter.loadMoreEnd();
        adapter.setEnableLoadMore(false);
    }
}
