/*
 * Defines the calls between the complaint screen and its presenter. The presenter pushes a history
 * record, the reason list and the submit result to View2, and Presenter adds nothing to
 * MvpPresenter.
 */
package com.cymevio.claw.ui.game.complain;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;
import com.cymevio.claw.models.game.GameComplainReason;
import com.cymevio.claw.models.game.GameHistoryBean;

import java.util.List;

public class GameComplainContract {

  interface View2 extends MvpView {

    void showHistory(GameHistoryBean history);

    void showReasons(List<GameComplainReason> data);

    void showComplainSuccess();

  }

  interface Presenter extends MvpPresenter<GameComplainContract.View2> {

  }

}
