/*
 * Loads game history page by page into one adapter it owns. getAdapter must run before refresh or
 * loadNextPage, because their callbacks write straight to the adapter field. refresh replaces the
 * data from page 1; loadNextPage appends the page held in page. Each callback checks view first.
 */
package com.cymevio.claw.ui.game.wawa;

import android.content.Intent;

import com.quararen.data.model.HttpListData;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.http.HttpCallback;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.claw.api.GameApi;
import com.cymevio.claw.models.game.GameHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class GameHistoryPresenter extends BaseMvpPresenter<GameHistoryContract.ViewContract>
        implements GameHistoryContract.PresenterContract {


    @Override
    public boolean initData(Intent intent) {
        return true;
    }

    GameHistoryAdapter adapter;
    List<GameHistoryBean> items;
    /**
     * Next page to request: 2 after a successful refresh, then one more after each successful
     * loadNextPage.
     */
    int page = 1;
    final int pageSize = 10;

    /**
     * Creates the adapter and its backing list once; later calls return the same instance.
     */
    public GameHistoryAdapter getAdapter() {
        if (adapter == null) {
            this.adapter = new GameHistoryAdapter(items = new ArrayList<>());
        }
        return adapter;
    }

    public void refresh() {
        page = 1;
        // Page 1 is requested directly; since the field was reset above, a failed refresh leaves
        // the next page load at 1.
        GameApi.getGameHistory(1, new HttpCallback<HttpListData<GameHistoryBean>>() {
            @Override
            public void onSuccess(HttpListData<GameHistoryBean> data) {
                if (view != null) {
                    adapter.setNewData(data.list);
                    page++;
                    view.showErrorState(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null) {
                    view.showErrorState(true);
                }
            }
        });

    }

    public void loadNextPage() {
        GameApi.getGameHistory(page, new HttpCallback<HttpListData<GameHistoryBean>>() {
            @Override
            public void onSuccess(HttpListData<GameHistoryBean> data) {
                if (view != null) {
                    adapter.addData(data.list);
                    page++;
                    // Compares getTotal() with pageSize 10: a total of 7 calls showLoadComplete, a
                    // total of 10 lets paging continue.
                    if (data.getTotal() < pageSize) {
                        view.showLoadComplete();
                    }
                }
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                if (view != null) {
                    view.stopRefresh();
                }
            }
        });

    }
}
