/*
 * Requests pages of catch records from DollApi and forwards them to the view. On success it shows
 * the items, ends load-more and refreshes the empty state. On error it refreshes the empty state
 * and re-enables load-more.
 */
package com.cymevio.claw.ui.fragment.record;

import android.content.Intent;

import com.quararen.data.model.HttpListData;
import com.quararen.http.HttpCallback;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.claw.api.DollApi;
import com.cymevio.claw.models.doll.DollItemData;

public class CatchRecordPresenter extends BaseMvpPresenter<CatchRecordContract.View2>
        implements CatchRecordContract.Presenter {

    private static final String TAG = CatchRecordPresenter.class.getSimpleName();

    /**
     * getPage returns this field, and nothing in this class changes it from 1.
     */
    private int page = 1;

    @Override
    public boolean initData(Intent intent) {
        return true;
    }

    @Override
    public void loadPage(int dollRecordRid, int page) {
        DollApi.getRoomDolls(dollRecordRid, page, new HttpCallback<HttpListData<DollItemData>>() {

            @Override
            public void onSuccess(HttpListData<DollItemData> result) {
                onPageLoaded(result);
            }

            public void onPageLoaded(HttpListData<DollItemData> result) {
                if (view != null) {
                    // Here page is the method parameter, which shadows the field. A request for
                    // page 1 therefore replaces the list, and any other page appends to it.
                    view.showItems(result.list, page == 1);
                    // Load-more is ended after every successful page.
                    view.onLoadMoreEnd();
                    view.showErrorState();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (view != null) {
                    // The error state is refreshed before load-more is re-enabled. An empty list
                    // then shows the empty view, while a filled list keeps its rows.
                    view.showErrorState();
                    view.onLoadMoreComplete();
                }
            }
        });
    }

    @Override
    public int getPage() {
        return page;
    }
}
