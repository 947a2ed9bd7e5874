/*
 * Runs a countdown on a result dialog after it is shown. Subclasses fill their views in bindData
 * and build the timer in createCountDownTimer. startCountdown replaces any existing timer and
 * starts it either at once or after countdownDelay, using the handler inherited from BaseDialog.
 * Every dismiss stops the timer first.
 */
package com.cymevio.claw.ui.live.result;

import android.databinding.ViewDataBinding;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;

import com.cymevio.claw.models.game.CatchResultBean;
import com.cymevio.claw.ui.dialog.BaseDialog;

public abstract class BaseResultDialog<Binding extends ViewDataBinding> extends BaseDialog<Binding> {
    static final long DEFAULT_COUNTDOWN_MS = 8000L;
    private CountDownTimer countDownTimer;
    /**
     * 弹窗倒计时延迟
     */
    private long countdownDelay;
    /**
     * Posted by startCountdown when a delay is set; the null check covers a timer that was cleared
     * before the post ran.
     */
    private final Runnable delayedStart = () -> {
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    };

    public BaseResultDialog(FragmentActivity activity) {
        super(activity);
    }

    public BaseResultDialog(FragmentActivity activity, int theme) {
        super(activity, theme);
    }

    public abstract void bindData(CatchResultBean result);

    public void startCountdown() {
        // Cancelling first removes both a pending delayed start and a running timer, so repeated
        // calls never leave two timers ticking.
        cancelCountdown();
        countDownTimer = createCountDownTimer();
        if (countdownDelay > 0) {
            handler.postDelayed(delayedStart, countdownDelay);
        } else {
            countDownTimer.start();
        }
    }

    protected void cancelCountdown() {
        handler.removeCallbacks(delayedStart);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    protected abstract CountDownTimer createCountDownTimer();

    public void setCountdownDelay(long millisDelay) {
        countdownDelay = millisDelay;
    }

    @Override
    public void dismiss() {
        // The timer is stopped before the window closes so onFinish cannot fire on a dismissed
        // dialog; the window is only closed while the activity is not finishing.
        cancelCountdown();
        if (activity != null && !activity.isFinishing()) {
            super.dismiss();
        }
    }
}
