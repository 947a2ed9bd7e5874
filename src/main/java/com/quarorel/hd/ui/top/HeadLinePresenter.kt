/*
 * Fetches the headline list through BannerApi and pushes the result into the view, which may
 * already be detached when the callback runs, hence the null-safe view calls. The isRefresh flag
 * drops calls made while a request is in flight and is cleared in onFinish.
 */
package com.quarorel.hd.ui.top

import android.content.Intent
import com.quararen.base.http.HttpFinishInfo
import com.quararen.http.HttpCallback
import com.quararen.toast.ToastUtil
import com.cymevio.base.mvp.BaseMvpPresenter
import com.cymevio.claw.api.BannerApi
import com.cymevio.claw.models.banner.HeadLineListData

class HeadLinePresenter : BaseMvpPresenter<IContactTop.IView>(), IContactTop.IPresenter {

    private var isRefresh = false
    override fun initData(intent: Intent?): Boolean {
        return true
    }

    fun requestData() {
        if (!isRefresh) {
            isRefresh = true
            BannerApi.getHeadLines(object : HttpCallback<HeadLineListData>() {
                public override fun onSuccess(data: HeadLineListData?) {
                    val response = data as HeadLineListData
                    handleResponse(response)
                }

                fun handleResponse(response: HeadLineListData) {
                    view?.also {
                        it.setData(response.list, response.isTimeSwitch)
                        // Called after setData so the empty check sees the new list.
                        it.updateEmpty(false)
                    }
                }

                override fun onFinish(info: HttpFinishInfo?) {
                    super.onFinish(info)
                    isRefresh = false

                    view?.also {
                        // On failure the server message is toasted; then, while the view is still
                        // attached, its refresh indicator is closed.
                        if (!info!!.isSuccess) {
                            ToastUtil.show(activityHandler.activityContext, info.message)
                        }

                        it.cancelRefresh()
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    view?.updateEmpty(true)
                }
            })
        }
    }
}
