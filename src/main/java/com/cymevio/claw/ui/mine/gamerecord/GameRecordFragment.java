/*
 * Shows WwGameHistory records as a paged grid for remote-control navigation. initView builds the
 * grid and connects the adapter's focus-escape and load-more callbacks to MineActivity and to the
 * presenter, and setViewData starts the first load. The presenter returns rows through showItems
 * and ends each load with showLoadMoreComplete or showLoadMoreEnd. The load-more flag these leave
 * on the adapter decides whether the down key can leave the grid, and item clicks only log their
 * position.
 */
package com.cymevio.claw.ui.mine.gamerecord;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prinonix.lib.sdk.bean.WwGameHistory;
import com.gallania.base.BaseMvpFragment;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.FragmentBinding;
import com.quararen.util.ClickGuard;
import com.cymevio.claw.util.DpadNavigationHelper;
import com.cymevio.claw.tv.OnItemClickListener;
import com.cymevio.claw.tv.focus.FocusGridLayoutManager;
import com.cymevio.claw.tv.focus.OnFocusEscapeListener;
import com.cymevio.claw.ui.mine.MineActivity;

import java.util.ArrayList;
import java.util.List;

public class GameRecordFragment extends BaseMvpFragment<GameRecordPresenter, FragmentBinding> implements GameRecordContract.GameRecordView {

    private GameRecordAdapter adapter;
    private FocusGridLayoutManager layoutManager;

    public static GameRecordFragment newInstance() {
        return new GameRecordFragment();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_my_doll;
    }

    @Override
    protected void initView(View view) {
        layoutManager = new FocusGridLayoutManager(getContext(), 6, mBinding.recyclerView);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        adapter = new GameRecordAdapter(new ArrayList<>());
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A click does nothing beyond a debug log, and logs only when
                // ClickGuard.isFastClick() returns true.
                if (ClickGuard.isFastClick()) {
                    com.quararen.util.Logger.d("click item position = " + position);
                }
            }
        });
        // Escaping focus returns to the game-record entry of the host, so this fragment must be
        // placed in a MineActivity or the cast fails.
        adapter.setOnFocusEscapeListener(new OnFocusEscapeListener() {
            @Override
            public void onFocusEscape() {
                ((MineActivity) getActivity()).findViewById(R.id.ll_mine_game_record).requestFocus();
            }
        });
        // Fires only while load-more is enabled; each request asks the presenter for more rows.
        adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadData();
            }
        }, mBinding.recyclerView);
        layoutManager.setFocusSearchListener(new FocusGridLayoutManager.OnFocusSearchFailedListener() {
            @Override
            public void onFocusSearchFailed(View focused, int focusDirection, RecyclerView.Recycler recycler, RecyclerView.State state) {
                // Down leaves the grid only after load-more has been disabled, so further pages
                // can still load while the user moves down. Left and right always go to
                // DpadNavigationHelper.
                switch (focusDirection) {
                    case View.FOCUS_DOWN:
                        if (!adapter.isLoadMoreEnable()) {
                            DpadNavigationHelper.navigate(View.FOCUS_DOWN, focused);
                        }
                        break;
                    case View.FOCUS_LEFT:
                        DpadNavigationHelper.navigate(View.FOCUS_LEFT, focused);
                        break;
                    case View.FOCUS_RIGHT:
                        DpadNavigationHelper.navigate(View.FOCUS_RIGHT, focused);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // Starts the first load; later loads come from the load-more listener.
        presenter.loadData();
    }

    @Override
    public void showItems(List<WwGameHistory> items, boolean refresh) {
        // When refresh is true the shown rows are replaced; when it is false the new rows are
        // appended.
        if (refresh) {
            adapter.setNewData(items);
        } else {
            adapter.addData(items);
        }
    }

    @Override
    public void showLoadMoreComplete() {
        adapter.loadMoreComplete();
        // The load finished with more to come, so load-more stays enabled and the down key stays
        // inside the grid.
        adapter.setEnableLoadMore(true);
    }

    @Override
    public void showLoadMoreEnd() {
        // Disabling load-more marks the end of the list and frees the down key to leave the grid.
        adapter.loadMoreEnd();
        adapter.setEnableLoadMore(false);
    }
}
