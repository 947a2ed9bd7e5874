/*
 * Loads a user's display case one page at a time through WardrobeApi and forwards each page to the
 * view. The presenter keeps isLastPage and currentPage. After each page currentPage goes up by
 * one, and a page with fewer than 20 items sets isLastPage, after which loadDisplayList sends no
 * more requests.
 */
package com.cymevio.claw.ui.displaycase;

import android.content.Intent;

import com.quararen.http.HttpCallback;
import com.quararen.base.http.HttpFinishInfo;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.claw.api.WardrobeApi;
import com.cymevio.claw.models.display.DisplayListData;
import com.cymevio.claw.models.doll.WardrobeModel;

public class DisplayPresenter extends BaseMvpPresenter<DisplayContract.View2> implements DisplayContract.Presenter {

    private static final String TAG = DisplayPresenter.class.getSimpleName();
    /**
     * Becomes true after a page with fewer than 20 items and is never reset.
     */
    private boolean isLastPage;
    /**
     * Starts at 1 and goes up by one after each successful page, whatever page number was
     * requested.
     */
    private int currentPage = 1;

    @Override
    public boolean initData(Intent intent) {
        return true;
    }

    @Override
    public void loadDisplayList(final int uid, int page) {
        if (!isLastPage) {
            WardrobeApi.getWardrobe(uid, page, new HttpCallback<DisplayListData<WardrobeModel>>(getLifecycle()) {
                @Override
                public void onSuccess(DisplayListData<WardrobeModel> entry) {
                    handleDisplayList(entry);
                }

                public void handleDisplayList(DisplayListData<WardrobeModel> data) {
                    // The header stats go to the view before the items. The size is read before
                    // appendWardrobes because the activity removes items from data.list while
                    // filling the last row.
                    view.showListData(data);
                    int receivedCount = data.list.size();
                    view.appendWardrobes(data.list);
                    // A page of 20 means more may follow; a page of 13 marks the last one.
                    if (receivedCount < 20) {
                        isLastPage = true;
                    }
                    currentPage++;
                }

                @Override
                public void onFinish(HttpFinishInfo finishInfo) {
                    // Only delegates to the base callback.
                    super.onFinish(finishInfo);
                }
            });
        }
    }

    @Override
    public boolean isLastPage() {
        return isLastPage;
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }
}
