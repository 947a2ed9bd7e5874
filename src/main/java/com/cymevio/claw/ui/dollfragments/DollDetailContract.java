/*
 * Pairs the doll detail presenter with its view: the presenter takes a selected doll, loads that
 * doll's detail and reports an exchange by share type, and the view shows a total, a doll list,
 * share content and the detail.
 */
package com.cymevio.claw.ui.dollfragments;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;
import com.quararen.share.ShareContent;
import com.cymevio.claw.models.doll.DollFragmentsBean;

import java.util.List;

public class DollDetailContract {
    interface Presenter extends MvpPresenter<View2> {
        void selectDoll(DollFragmentsBean item);

        /**
         * Reads the doll stored by selectDoll, so selectDoll must be called first.
         */
        void loadDetail();

        void exchange(String shareType);
    }

    interface View2 extends MvpView {
        void showTotal(int total);

        void showDolls(List<DollFragmentsBean> dollList);

        void showShare(ShareContent shareParams);

        void showDetail(DollFragmentsBean detail);
    }
}
