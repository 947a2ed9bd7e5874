/*
 * Requests one page of fish-ball goods at a time and hands it to the shared paging logic in
 * MineListPresenter.
 */
package com.cymevio.claw.ui.mine.fishballshop;

import com.cymevio.claw.api.MallApi;
import com.cymevio.claw.models.FishBallModel;
import com.cymevio.claw.ui.mine.MineListPresenter;
import com.quararen.data.model.HttpListData;
import com.quararen.http.HttpCallback;

/**
 * The fish-ball shop's goods, page by page.
 */
public class FishBallShopPresenter extends MineListPresenter<FishBallModel, FishBallShopContract.FishBallShopView> {

    @Override
    protected void requestPage(final int page) {
        MallApi.getFishBallGoods(page, new HttpCallback<HttpListData<FishBallModel>>() {
            @Override
            public void onSuccess(HttpListData<FishBallModel> data) {
                // The requested page number, not one from the response, goes back to showPage,
                // which sets the next page from it; the server's end flag ends load-more, as a
                // short page does.
                showPage(page, data.list, data.isEnd());
            }
        });
    }
}
