/*
 * Holds the pinball record list and its adapter for PinBallFragment, together with paging fields
 * for a page size of 10 starting at page 1. The adapter and its backing list are created together
 * on the first getAdapter call.
 */
package com.cymevio.claw.ui.game.pinball;

import android.content.Intent;

import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.claw.models.game.GameHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class PinBallPresenter extends BaseMvpPresenter<PinBallContract.View2> implements PinBallContract.Presenter {

  final int pageSize = 10;
  int page = 1;
  PinBallAdapter adapter;
  List<GameHistoryBean> list;

  @Override
  public boolean initData(Intent intent) {
    return true;
  }

  public PinBallAdapter getAdapter() {
    // The list becomes the adapter's backing data, so both fields are set at the same time.
    if (adapter == null) {
      list = new ArrayList<>();
      adapter = new PinBallAdapter(list);
    }
    return adapter;
  }

  public void loadFirstPage() {
  }

  public void loadNextPage() {
  }

}
