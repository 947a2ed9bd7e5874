/*
 * Contract between the display-case screen and its presenter. The presenter loads a page by user
 * id and page number and reports whether the last page was reached and which page comes next. For
 * each page, the view receives stats through showListData and the items through appendWardrobes.
 */
package com.cymevio.claw.ui.displaycase;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;
import com.cymevio.claw.models.display.DisplayListData;
import com.cymevio.claw.models.doll.WardrobeModel;

import java.util.List;

/**
 * 展示柜contract
 */

public interface DisplayContract {
    public interface Presenter extends MvpPresenter<View2> {
        /**
         * 加载展示柜列表
         *
         * @param uid
         * @param page
         */
        void loadDisplayList(int uid, int page);

        /**
         * 是否是最后一页
         *
         * @return
         */
        boolean isLastPage();

        /**
         * 当前页
         *
         * @return
         */
        int getCurrentPage();
    }



    /**
     * DisplayPresenter calls showListData and then appendWardrobes for every page it receives.
     */
    public interface View2 extends MvpView {
        void showListData(DisplayListData<WardrobeModel> listData);

        void appendWardrobes(List<WardrobeModel> list);
    }
}
