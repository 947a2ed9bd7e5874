/*
 * Contract for the paged catch-record list. The presenter loads a page for a doll record id and
 * reports its page number. The view replaces or appends items and handles load-more and error
 * states.
 */
package com.cymevio.claw.ui.fragment.record;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;
import com.cymevio.claw.models.doll.DollItemData;

import java.util.List;

public interface CatchRecordContract {

    public interface Presenter extends MvpPresenter<View2> {
        void loadPage(int dollRecordRid, int page);

        int getPage();
    }

    public interface View2 extends MvpView {
        void showItems(List<DollItemData> items, boolean isRefresh);

        void showErrorState();

        void onLoadMoreComplete();

        void onLoadMoreEnd();
    }
}
