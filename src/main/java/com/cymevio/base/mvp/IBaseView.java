package com.cymevio.base.mvp;

import com.qmtv.host.SupportFragmentHost;

public interface IBaseView {
    /**
     * BaseMvpPresenter delegates its getActivityHandler to the attached view.
     */
    SupportFragmentHost getActivityHandler();
}
