/*
 * Declares the view callbacks the game-history presenter drives: ending paging, stopping the
 * loading indicator, and switching between error, empty and hidden states.
 */
package com.cymevio.claw.ui.game.wawa;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;

public class GameHistoryContract {

    public interface ViewContract extends MvpView {
        void showLoadComplete();

        void stopRefresh();

        void showErrorState(boolean isError);
    }

    public interface PresenterContract extends MvpPresenter<ViewContract> {
    }
}
