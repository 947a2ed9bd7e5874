/*
 * Defines the splash MVP contract: the presenter loads data, and the view shows a splash image or
 * guide pages.
 */
package com.cymevio.claw.ui.splash;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;

public interface SplashContract {

    interface Presenter extends MvpPresenter<View2> {

        void loadData();
    }

    interface View2 extends MvpView {

        void showSplashImage(String url, boolean isLocal);

        void showGuidePages();
    }
}
