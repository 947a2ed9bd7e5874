package com.cymevio.claw.ui.mine;

import com.quararen.frame.mvp.MvpView;

import java.util.List;

/**
 * The paged grids of the TV profile screen: each page is shown, then the grid learns whether
 * more follow.
 */
public interface MineListContract {

    interface ListView<T> extends MvpView {
        void showItems(List<T> items, boolean refresh);

        void showLoadMoreComplete();

        void showLoadMoreEnd();
    }
}
