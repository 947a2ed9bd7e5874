/*
 * Shows the fish-ball shop as a paged grid of items for remote-control navigation, and turns a
 * confirmed item click into opening a web page through WebLauncher. initView wires up the grid and
 * the adapter's click, focus-escape and load-more callbacks, and setViewData asks the presenter
 * for the first page. The presenter answers through showItems, followed by showLoadMoreComplete or
 * showLoadMoreEnd. The load-more flag those two leave on the adapter also decides whether pressing
 * down past the last row moves focus out of the grid.
 */
package com.cymevio.claw.ui.mine.fishballshop;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gallania.base.BaseMvpFragment;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.FragmentBinding;
import com.quararen.util.ClickGuard;
import com.cymevio.claw.util.DpadNavigationHelper;
import com.cymevio.claw.models.FishBallModel;
import com.cymevio.claw.tv.OnItemClickListener;
import com.cymevio.claw.tv.focus.FocusGridLayoutManager;
import com.cymevio.claw.tv.focus.OnFocusEscapeListener;
import com.cymevio.claw.ui.mine.MineActivity;
import com.cymevio.claw.ui.web.WebLauncher;
import com.cymevio.claw.widget.dialog.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class FishBallShopFragment extends BaseMvpFragment<FishBallShopPresenter, FragmentBinding> implements FishBallShopContract.FishBallShopView {

    /**
     * Holds the rows shown in the grid; the focus-search handler reads its load-more enabled flag.
     */
    private FishBallShopAdapter adapter;
    private FocusGridLayoutManager layoutManager;

    public static FishBallShopFragment newInstance() {
        return new FishBallShopFragment();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_my_doll;
    }

    @Override
    protected void initView(View view) {
        layoutManager = new FocusGridLayoutManager(getContext(), 6, mBinding.recyclerView);
        mBinding.recyclerView.setLayoutManager(layoutManager);

        // The adapter starts from an empty list and is filled only through showItems.
        adapter = new FishBallShopAdapter(new ArrayList<>());
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The dialog opens only when ClickGuard.isFastClick() returns true. The item name
                // comes from the adapter's data at the clicked position, so position must be a
                // valid index into that list.
                if (ClickGuard.isFastClick()) {
                    DialogBuilder builder = new DialogBuilder(getContext());
                    builder.setMessage("确认要兑换" + adapter.getData().get(position).name + "娃娃？")
                            .setPositiveButton("兑换", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The dialog is dismissed before the page opens; no item data
                                    // goes to the page, only the fixed argument used in
                                    // openExchangeWeb.
                                    openExchangeWeb();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            }
        });
        // When focus leaves the grid through the adapter, it returns to this section's entry in
        // the host activity; the cast requires the host to be a MineActivity.
        adapter.setOnFocusEscapeListener(new OnFocusEscapeListener() {
            @Override
            public void onFocusEscape() {
                ((MineActivity) getActivity()).findViewById(R.id.ll_mine_fish_ball_shop).requestFocus();
            }
        });
        // BaseQuickAdapter calls this as the list reaches its end while load-more is enabled; each
        // call asks the presenter for more data.
        adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadData();
            }
        }, mBinding.recyclerView);
        layoutManager.setFocusSearchListener(new FocusGridLayoutManager.OnFocusSearchFailedListener() {
            @Override
            public void onFocusSearchFailed(View focused, int focusDirection, RecyclerView.Recycler recycler, RecyclerView.State state) {
                // Down moves focus out of the grid only once showLoadMoreEnd has turned load-more
                // off; until then focus stays, so the next page can load below. Left and right
                // always hand off to DpadNavigationHelper, and up or any other direction is left
                // alone here.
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

    private void openExchangeWeb(){
        WebLauncher.open(getContext(), 1);
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // Requests the first page; all later pages come from the load-more listener.
        presenter.loadData();
    }

    @Override
    public void showItems(List<FishBallModel> items, boolean refresh) {
        // When refresh is true the shown rows are replaced; when it is false the new page is
        // appended after the existing rows.
        if (refresh) {
            adapter.setNewData(items);
        } else {
            adapter.addData(items);
        }
    }

    @Override
    public void showLoadMoreComplete() {
        // More pages may follow, so load-more stays on and the down key keeps focus inside the
        // grid.
        adapter.loadMoreComplete();
        adapter.setEnableLoadMore(true);
    }

    @Override
    public void showLoadMoreEnd() {
        // There are no more pages, so load-more is turned off, which also lets the down key move
        // focus out of the grid.
        adapter.loadMoreEnd();
        adapter.setEnableLoadMore(false);
    }
}
