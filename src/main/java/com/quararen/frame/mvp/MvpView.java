package com.quararen.frame.mvp;

import com.cymevio.base.mvp.IBaseView;

/**
 * The view side of a screen's contract; its presenter reaches the screen through
 * {@link #getActivityHandler()}.
 */
public interface MvpView extends IBaseView {

    /** The presenter driving this view, for views that own one. */
    default MvpPresenter getPresenter() {
        return null;
    }
}
