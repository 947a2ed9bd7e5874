/*
 * Defines the view callbacks that ProductVotePresenter drives and ProductVoteActivity implements;
 * the Presenter interface only binds the MVP presenter type to View2 and adds no methods.
 */
package com.cymevio.pick.ui.vote;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;
import com.cymevio.pick.models.ProductBean;
import com.cymevio.pick.models.SelectionHeaderBean;

import java.util.List;

public class ProductVoteContract {

    public interface View2 extends MvpView {
        void finishRefresh();

        void toggleThumbUp(int position);

        void showHeader(SelectionHeaderBean header);

        void showProducts(List<ProductBean> productBeans, boolean isRefresh,boolean isEnd);

        void showLoadError();

    }

    public interface Presenter extends MvpPresenter<View2> {

    }
}
