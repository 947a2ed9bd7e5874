/*
 * Shows the player's game history and, depending on a flag in its arguments, either opens a tapped
 * record's detail screen or hands the record back to the calling activity as a result. The
 * presenter's adapter backs the list; a scroll listener asks the presenter for more pages, and the
 * presenter calls back here to stop the indicator, end paging or switch the empty/error view.
 * initView must attach the adapter before setViewData starts the first refresh.
 */
package com.cymevio.claw.ui.game.wawa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cymevio.base.util.JsonUtil;
import com.gallania.base.BaseMvpFragment;
import com.gallania.base.widget.callback.RvPageScrollListener;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.GameHistoryBinding;
import com.cymevio.claw.models.game.GameHistoryBean;
import com.cymevio.claw.ui.game.GameDetailActivity;
import com.cymevio.claw.widget.EmptyCustomView;
import com.cymevio.claw.widget.SpaceItemDecoration;

public class WawaGameFragment extends BaseMvpFragment<GameHistoryPresenter, GameHistoryBinding>
        implements GameHistoryContract.ViewContract {
    /**
     * Bundle key for the complain flag; initData reads it back with false as the default.
     */
    private static final String complainStateKey = ":KEY_COMPLAIN_STATE";

    private boolean complainState = false;
    /**
     * requestNextPage asks the presenter for the next page; the presenter answers through
     * stopRefresh and showLoadComplete below.
     */
    private RvPageScrollListener pageScrollListener = new RvPageScrollListener(1) {
        @Override
        public void requestNextPage() {
            presenter.loadNextPage();
        }
    };

    /**
     * Carries the flag in the arguments bundle so initData can restore it.
     */
    public static WawaGameFragment newInstance(boolean complainState) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(complainStateKey, complainState);
        WawaGameFragment fragment = new WawaGameFragment();
        fragment.setArgumentsData(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        if (bundle != null) {
            complainState = bundle.getBoolean(complainStateKey, false);
        }
    }


    @Override
    protected int requestLayoutId() {
        return R.layout.activity_game_history;
    }

    @Override
    protected void initView(View view) {
        mBinding.contentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mBinding.contentBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(getActivityContext(), 8));
        mBinding.contentBinding.recyclerView.setHasFixedSize(true);
        mBinding.contentBinding.recyclerView.setAdapter(presenter.getAdapter());
        mBinding.contentBinding.recyclerView.addOnScrollListener(pageScrollListener);
        mBinding.contentBinding.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                GameHistoryBean item = presenter.getAdapter().getItem(position);
                if (item != null) {
                    // In pick mode the record is sent back as JSON under "item_info" with
                    // RESULT_OK and the host activity finishes; otherwise the detail screen opens.
                    if(complainState) {//申诉选择
                        Intent intent = new Intent();
                        intent.putExtra("item_info", JsonUtil.toJson(item));
                        getActivityContext().setResult(Activity.RESULT_OK, intent);
                        getActivityContext().finish();
                    }else {
                        GameDetailActivity.start(getActivityContext(), item, false);
                    }
                }
            }
        });
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // The flag is set before the refresh so rows from the first load bind with it.
        presenter.getAdapter().setSelectable(complainState);
        presenter.refresh();
    }

    @Override
    public void showLoadComplete() {
        pageScrollListener.loadComplete();
    }

    @Override
    public void onDestroy() {
        // Guarded because the binding may be absent when the view was never built.
        if (mBinding != null) {
            mBinding.contentBinding.recyclerView.removeOnScrollListener(pageScrollListener);
        }
        super.onDestroy();
    }

    @Override
    public void stopRefresh() {
        pageScrollListener.stopRefresh();
    }

    @Override
    public void showErrorState(boolean isError) {
        // An error shows the network-error view even when rows exist; on success an empty list
        // shows the empty view and a non-empty one hides the view.
        boolean isDataEmpty = presenter.getAdapter().getData().isEmpty();
        if (isError) {
            this.mBinding.contentBinding.errorView.setErrorType(EmptyCustomView.NETWORK_ERROR);
        } else {
            if (isDataEmpty) {
                mBinding.contentBinding.errorView.setErrorType(EmptyCustomView.EMPTY);
                return;
            }
            this.mBinding.contentBinding.errorView.setErrorType(EmptyCustomView.HIDE);
        }
    }
}
