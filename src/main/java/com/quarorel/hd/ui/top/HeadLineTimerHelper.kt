/*
 * Runs one 16-second countdown that calls the callback with true on completion, tied to a
 * Lifecycle it joins on construction and leaves on ON_DESTROY.
 */
package com.quarorel.hd.ui.top

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.os.CountDownTimer
import com.quararen.base.callback.Callback

/**
 * 0:16 之后退出榜单
 */
class HeadLineTimerHelper(private var mLifecycle: Lifecycle, private var mCallBack: Callback<Boolean>) : LifecycleObserver {
    private var mCountDownTimer: CountDownTimer? = null

    init {
        registerObserver(mLifecycle)
    }

    private fun registerObserver(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    fun startTimer() {
        // Cancelling first makes a second start restart the countdown instead of leaving two
        // running.
        cancelTimer()
        mCountDownTimer=object :CountDownTimer(16000,1000){
            override fun onFinish() {
                mCallBack.onResult(true)
            }

            override fun onTick(millisUntilFinished: Long) {
            }

        }
        mCountDownTimer?.start()
    }

    fun cancelTimer() {
        mCountDownTimer?.cancel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        // Stopping the timer here keeps the callback from firing after its owner is destroyed.
        cancelTimer()
        mLifecycle.removeObserver(this)
    }
}
