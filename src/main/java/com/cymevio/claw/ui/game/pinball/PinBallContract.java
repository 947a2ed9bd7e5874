/*
 * Declares the callbacks the pinball list presenter uses to end paging or refreshing and to choose
 * the error or empty state.
 */
package com.cymevio.claw.ui.game.pinball;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;

public class PinBallContract {

  public interface View2 extends MvpView {
    void finishLoadMore();
    void showErrorState(boolean isNet);

    void finishRefresh();
  }

  public interface Presenter extends MvpPresenter<View2> {
  }
}
