/*
 * Defines how the fish-ball screen and its presenter talk: the presenter loads or refreshes pages,
 * and the view receives items and the signals that end loading and paging.
 */
package com.cymevio.claw.ui.fishball;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;
import com.cymevio.claw.models.FishBallModel;

import java.util.List;

public interface FishBallContract {

    interface View2 extends MvpView{

        void showItems(List<FishBallModel> models);

        void onLoadMoreDone();

        void onRefreshDone();

        void onNoMoreData();
    }


    interface Presenter extends MvpPresenter<View2> {
        void loadPage(int pageIndex);

        boolean isLoading();

        int getPage();

        /**
         * Starts over from the first page, unlike loadPage, which can be skipped while a load is
         * running.
         */
        void refresh(int pageIndex);
    }
}
