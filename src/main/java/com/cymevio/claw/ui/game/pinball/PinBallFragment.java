/*
 * Shows pinball game records in a paged list and opens GameDetailActivity for a tapped record. The
 * presenter owns the adapter and its data. The fragment starts the first load in setViewData and
 * asks for more pages when RvPageScrollListener calls requestNextPage. The presenter answers
 * through finishLoadMore, finishRefresh and showErrorState, which end the listener's paging and
 * refresh states and switch the error view.
 */
package com.cymevio.claw.ui.game.pinball;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.gallania.base.BaseMvpFragment;
import com.gallania.base.widget.callback.RvPageScrollListener;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.GameHistoryBinding;
import com.cymevio.claw.models.game.GameHistoryBean;
import com.cymevio.claw.ui.game.GameDetailActivity;
import com.cymevio.claw.widget.EmptyCustomView;
import com.cymevio.claw.widget.SpaceItemDecoration;

public class PinBallFragment extends BaseMvpFragment<PinBallPresenter,
        GameHistoryBinding> implements PinBallContract.View2 {

  /**
   * finishLoadMore and finishRefresh forward to this listener, so it learns when a page request
   * has ended.
   */
  private RvPageScrollListener pageListener = new RvPageScrollListener(1) {
    @Override
    public void requestNextPage() {
      presenter.loadNextPage();
    }
  };

  @Override
  protected int requestLayoutId() {
    return R.layout.activity_game_history;
  }

  @Override
  protected void initView(View v) {
    mBinding.contentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
    mBinding.contentBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(getActivityContext(), 8));
    mBinding.contentBinding.recyclerView.setHasFixedSize(true);
    // The same lazily created adapter is used for item clicks and for the empty check in
    // showErrorState.
    mBinding.contentBinding.recyclerView.setAdapter(presenter.getAdapter());
    mBinding.contentBinding.recyclerView.addOnScrollListener(pageListener);
    mBinding.contentBinding.recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
      @Override
      public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        GameHistoryBean bean = presenter.getAdapter().getItem(position);
        // A null item is skipped, so a tap that maps to no record does nothing.
        if (bean != null) {
          GameDetailActivity.start(getActivityContext(), bean, true);
        }
      }
    });
  }

  @Override
  protected void setViewData(Bundle savedInstanceState) {
    presenter.loadFirstPage();
  }

  @Override
  public void finishLoadMore() {
    pageListener.loadComplete();
  }

  @Override
  public void onDestroy() {
    // The binding may be null if the view was never created. Removing the listener stops it
    // calling the presenter after teardown.
    if (mBinding != null) {
      mBinding.contentBinding.recyclerView.removeOnScrollListener(pageListener);
    }
    super.onDestroy();
  }

  @Override
  public void finishRefresh() {
    pageListener.stopRefresh();
  }

  @Override
  public void showErrorState(boolean isNet) {
    // A network error always shows the network state. Otherwise the empty state shows only when
    // the adapter has no items, and the error view is hidden when it does.
    boolean isEmpty = presenter.getAdapter().getData().isEmpty();
    if (isNet) {
      mBinding.contentBinding.errorView.setErrorType(EmptyCustomView.NETWORK_ERROR);
    } else if (isEmpty) {
      mBinding.contentBinding.errorView.setErrorType(EmptyCustomView.EMPTY);
    } else {
      mBinding.contentBinding.errorView.setErrorType(EmptyCustomView.HIDE);
    }
  }
}
