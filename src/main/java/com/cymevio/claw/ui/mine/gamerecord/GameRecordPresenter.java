/*
 * Posts the page number to the game-history endpoint and hands each page to MineListPresenter,
 * which replaces the grid on page 1 and appends later pages.
 */
package com.cymevio.claw.ui.mine.gamerecord;

import com.cymevio.claw.ui.mine.MineListPresenter;
import com.prinonix.lib.sdk.bean.WwGameHistory;
import com.quararen.data.model.HttpListData;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.quararen.request.RequestParams;

/**
 * The user's game history, page by page, read as the SDK's history records.
 */
public class GameRecordPresenter extends MineListPresenter<WwGameHistory, GameRecordContract.GameRecordView> {

    @Override
    protected void requestPage(final int page) {
        // Only the page number is sent; the server decides how many records fill a page, while
        // MineListPresenter treats fewer than 20 as the last page.
        RequestParams params = new RequestParams();
        params.put("page", page);
        HttpClient.post("/user/game/history", params, new HttpCallback<HttpListData<WwGameHistory>>() {
            @Override
            public void onSuccess(HttpListData<WwGameHistory> data) {
                showPage(page, data.list, data.isEnd());
            }
        });
    }
}
