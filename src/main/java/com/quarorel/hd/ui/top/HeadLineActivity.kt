/*
 * Shows a pull-to-refresh list of headline entries that HeadLinePresenter fills through setData,
 * updateEmpty and cancelRefresh. The first display and every pull both call requestData. Tapping
 * an entry opens its room and starts a countdown that finishes this activity, unless onResume
 * cancels it first.
 */
package com.quarorel.hd.ui.top

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView
import com.quararen.base.callback.Callback
import com.quararen.util.ClickGuard
import com.quararen.util.DensityUtil
import com.quararen.util.NetworkUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.gallania.base.BaseMvpActivity
import com.cymevio.claw.R
import com.cymevio.claw.databinding.LayoutRecyclerviewBinding
import com.cymevio.claw.models.banner.HeadLineModel
import com.cymevio.claw.ui.main.home.headline.HeadLineAdapter
import com.cymevio.claw.utils.LiveLaunchUtils
import com.cymevio.claw.widget.GridSpacingDecoration

class HeadLineActivity : BaseMvpActivity<HeadLinePresenter, LayoutRecyclerviewBinding>(), IContactTop.IView,
        OnRefreshListener {

    companion object {

        @JvmStatic
        fun open(context: Context) {
            val intent = Intent()
            intent.setClass(context, HeadLineActivity::class.java)
            context.startActivity(intent)
        }

        //加载后拖延回弹时间
        private var refreshDelay = 1200
    }

    private var adapter: HeadLineAdapter? = null

    private var timerHelper: HeadLineTimerHelper? = null

    private var footView: TextView? = null

    override fun requestLayoutId(): Int = R.layout.layout_recyclerview

    override fun getPresenter(): HeadLinePresenter = super<BaseMvpActivity>.getPresenter()

    override fun initView(view: View?) {
        super.initView(view)

        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.itemAnimator = null
        mBinding.recyclerView.addItemDecoration(GridSpacingDecoration(DensityUtil.dp2px(8f), 0, false))

        adapter = HeadLineAdapter(arrayListOf<HeadLineModel>())
        mBinding.recyclerView.adapter = adapter

        // A null item falls back to -1 and is ignored, as is any rid of zero or below, and the tap
        // must also pass ClickGuard.canClick. The timer starts after the room is entered, so it
        // runs while this screen is in the background.
        adapter?.setOnItemClickListener { _, _, position ->
            val item = adapter?.getItem(position) as HeadLineModel?
            if (item?.rid ?: -1 > 0 && ClickGuard.canClick()) {
                val rid=item?.rid?:-1
                LiveLaunchUtils.enterRoomById(activityContext, rid)
                timerHelper?.startTimer()
            }

        }

        // The helper registers with this activity's lifecycle itself; its callback ignores the
        // Boolean and simply finishes the activity.
        timerHelper=HeadLineTimerHelper(lifecycle, object : Callback<Boolean> {
            override fun onResult(b: Boolean?) {
                finish()
            }

        })
    }

    /**
     * The footer is inflated and attached once; later calls only rewrite its text, so with 20
     * loaded items the format string receives 20.
     */
    private fun addBottomView(size: Int) {
        if (footView == null) {
            footView = View.inflate(activityContext,R.layout.item_head_line_bottom,null) as TextView
            adapter?.setFooterView(footView)
        }
        footView?.text=String.format(getString(R.string.list_head_line_bottom),size)

    }

    override fun setViewData(savedInstanceState: Bundle?) {
        presenter.requestData()
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        presenter.requestData()
    }

    override fun setData(data: List<HeadLineModel>, timeSwitch: Boolean) {
        adapter?.setShowDate(timeSwitch)
        adapter?.setNewData(data)
        addBottomView(data.size)
    }

    override fun onResume() {
        super.onResume()
        // Returning to this screen stops a pending countdown, so finish fires only if the user
        // stays away for the whole timer.
        timerHelper?.cancelTimer()
    }

    override fun updateEmpty(isError: Boolean) {
        val isNoNetwork = !NetworkUtil.isNetworkAvailable(this)
        val isEmpty = adapter?.data?.isEmpty() ?: true

        // Checked in order: error, no network and empty list gives 1; error and empty list gives
        // 4; empty list without error gives 2; any non-empty list gives 3, even after an error,
        // since isEmpty reads the adapter's current data and a null adapter counts as empty.
        when {
            isError && isNoNetwork && isEmpty -> {
                mBinding.errorView.setErrorType(1)
            }

            isError && isEmpty -> {
                mBinding.errorView.setErrorType(4)
            }

            isEmpty -> {
                mBinding.errorView.setErrorType(2)
            }

            else -> {
                mBinding.errorView.setErrorType(3)
            }
        }
    }

    override fun cancelRefresh() {
        val refreshLayout = mBinding.refreshLayout
        // Only an active refresh is closed, held back by refreshDelay milliseconds.
        if (refreshLayout.isRefreshing) refreshLayout.finishRefresh(refreshDelay)
    }
}
