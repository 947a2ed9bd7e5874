/*
 * Declares the contract between the exchange screen's view and its presenter: the view gets
 * callbacks for selection changes, select-all toggles and refresh requests.
 */
package com.cymevio.claw.ui.exchange;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;

public class ExchangeContract {

  interface View2 extends MvpView {
    void onItemSelectChanged(int groupIndex, int itemIndex, boolean isChecked);
    void refresh();
    void onSelectAllChanged(boolean isChecked);
  }

  interface Presenter extends MvpPresenter<View2> {
  }
}
