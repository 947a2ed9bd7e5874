/*
 * Defines how the home room-list presenter and its view talk: the presenter loads pages of rooms
 * for a tab and refreshes them, and the view shows the rooms and closes its refresh, load-more and
 * loading indicators.
 */
package com.cymevio.claw.ui.main.home;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;
import com.cymevio.claw.models.core.Room;

import java.util.List;

public interface HomeContract {

    interface Presenter extends MvpPresenter {

        void refresh(boolean forceRefresh);

        void loadRooms(final int tabId, final int page, boolean forceRefresh);

        int getPage();
    }

    interface View2 extends MvpView {

        void showRooms(List<Room> rooms, boolean clear, long serverTimeInMillis);

        void finishLoadMore();

        void setNoMoreData();

        void finishRefresh(boolean fail);

        void hideLoading();
    }
}
