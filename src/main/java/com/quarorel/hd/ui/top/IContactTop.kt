/*
 * Pairs the headline view with its presenter; the presenter drives the view through these three
 * methods after each request.
 */
package com.quarorel.hd.ui.top

import com.quararen.frame.mvp.MvpPresenter
import com.quararen.frame.mvp.MvpView
import com.cymevio.claw.models.banner.HeadLineModel

interface IContactTop {
    interface IPresenter : MvpPresenter<IView>

    interface IView : MvpView {
        fun setData(data: List<HeadLineModel>, timeSwitch: Boolean)
        fun updateEmpty(isError: Boolean)
        fun cancelRefresh()
    }
}
