/*
 * Declares the debris screen's MVP pair: the presenter receives exchange and flip events, and the
 * view resets cards, updates the count and shows completion.
 */
package com.cymevio.claw.ui.debris;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;

public interface DebrisContract{

    interface Presenter extends MvpPresenter<View2> {

        void exchangeDebris(int chipId);

        void onDebrisFlipped();
    }

    interface View2 extends MvpView{

        void resetDebrisViews();

        void showDebrisCount(int count);

        void showCompleteState();

    }

}
