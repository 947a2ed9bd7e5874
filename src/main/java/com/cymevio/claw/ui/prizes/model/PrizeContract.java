/*
 * Pairs a prize presenter with a view that shows and hides a loading state and displays a list of
 * PrizeItem.
 */
package com.cymevio.claw.ui.prizes.model;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;

import java.util.List;

public class PrizeContract {
    interface PrizePresenter extends MvpPresenter<PrizeView> {

    }

    interface PrizeView extends MvpView {
        void showLoading();

        void showPrizes(List<PrizeItem> prizes);

        void hideLoading();

    }
}
