/*
 * Shows a hidden-room result overlay added straight into the activity's decor view rather than as
 * a dialog. It shows the given number, counts down four seconds, then removes itself and notifies
 * the listener.
 */
package com.cymevio.claw.ui.dialog.result;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cymevio.claw.R;

/**
 * 隐身模式下，抓取结果的 dialog.
 *
 */
public class HideRoomResultView {

    private View view;
    private CountDownTimer countDownTimer;

    private TextView timeText;
    private TextView numText;

    /**
     * 倒计时结束监听
     */
    public interface OnDismissListener {
        void onDismiss(int action);
    }

    /**
     * 显示弹窗
     *
     * @param activity
     * @param num
     * @param dismissListener
     */
    public void show(Activity activity, String num, OnDismissListener dismissListener) {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        view = activity.getLayoutInflater().inflate(R.layout.dialog_hide_room_result, null);
        // The overlay sits over the window content and is removed only in onFinish.
        root.addView(view);

        numText = view.findViewById(R.id.num_tv);
        timeText = view.findViewById(R.id.time_tv);
        numText.setText(num);

        countDownTimer = new CountDownTimer(4000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished / 1000 is integer division, so Math.round receives a whole
                // number: 3500 ms left shows 3.
                int sec = Math.round(millisUntilFinished / 1000);
                timeText.setText(String.format(activity.getString(R.string.hide_return_count_down), sec));
            }

            @Override
            public void onFinish() {
                root.removeView(view);
                if (dismissListener != null) {
                    // The listener receives the timer length, 4000, as its action value.
                    dismissListener.onDismiss(4000);
                }
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        };
        countDownTimer.start();
    }

    public void dismiss() {
        // Only stops the timer: the overlay stays attached and onDismiss is not called.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
