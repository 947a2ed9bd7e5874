/*
 * Requests the deposit list page by page and turns each Prize into a MyDollItemModel. It then
 * passes the page and the deposit list's end flag to showPage.
 */
package com.cymevio.claw.ui.mine.mydoll;

import com.cymevio.claw.api.PrizesApi;
import com.cymevio.claw.models.MyDollItemModel;
import com.cymevio.claw.models.prizes.Prize;
import com.cymevio.claw.models.prizes.PrizesData;
import com.cymevio.claw.ui.mine.MineListPresenter;
import com.quararen.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The dolls the user keeps in deposit, page by page.
 */
public class MyDollPresenter extends MineListPresenter<MyDollItemModel, MyDollContract.MyDollView> {

    @Override
    protected void requestPage(final int page) {
        PrizesApi.getDepositList(page, new HttpCallback<PrizesData>() {
            @Override
            public void onSuccess(PrizesData data) {
                // A page with no prizes gives an empty list, which is short of a full page and so
                // ends load-more.
                List<MyDollItemModel> items = new ArrayList<>();
                for (Prize prize : data.deposit.list) {
                    items.add(new MyDollItemModel(prize));
                }
                // The end flag is the deposit sub-list's own, not one for the whole response.
                showPage(page, items, data.deposit.isEnd());
            }
        });
    }
}
