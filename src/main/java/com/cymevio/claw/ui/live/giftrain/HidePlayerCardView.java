/*
 * Player card for the hidden room that shows an m:ss countdown and a progress bar.
 * HideLiveActivity calls startCountdown with a number of seconds from the room or from a timeout
 * message. Each call cancels the running CountDownTimer and starts a new one that ticks every
 * second. Detaching the view from the window cancels the timer.
 */
package com.cymevio.claw.ui.live.giftrain;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.live.LiveType;
import com.cymevio.claw.ui.live.base.playercard.BasePlayerCardView;

public class HidePlayerCardView extends BasePlayerCardView {
    /**
     * The bar fraction is measured against this fixed 180000 ms, not against the timeOut given.
     * Example: timeOut 60 at 60000 ms left gives (1 − 60001/180000) ≈ 0.67 of barMaxWidth.
     */
    public static final long COUNTDOWN_MS = 180000;
    /**
     * Computed on the first tick at which the card has a width, then kept once it is positive.
     */
    private int barMaxWidth;
    private CountDownTimer countDownTimer;

    public HidePlayerCardView(@NonNull Context context) {
        super(context);
    }

    public HidePlayerCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HidePlayerCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.hidelive_view_player_card;
    }

    @Override
    public LiveType requestLiveType() {
        return LiveType.SecondFloor;
    }

    public void startCountdown(int timeOut) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Multiplying by 1000L does the arithmetic in long.
        long millis = timeOut * 1000L;
        TextView timeTv = findViewById(R.id.time_tv);
        View progressView = findViewById(R.id.progress_view);
        countDownTimer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (timeTv != null) {
                    // Recomputed while it is not positive, for example before layout when getWidth
                    // is 0 and the result is negative.
                    if (barMaxWidth <= 0) {
                        // Full bar width: card width minus 118dp
                        barMaxWidth = HidePlayerCardView.this.getWidth() -
                                (int) (HidePlayerCardView.this.getResources().getDisplayMetrics().density * 118);
                    }

                    String minStr = "0";
                    String secondStr;
                    // millisUntilFinished / 1000 is long division, so 59999 ms gives 59.
                    int second = Math.round(millisUntilFinished / 1000);
                    // Example: 125 seconds gives "2" and "5", which is padded to "2:05". 45
                    // seconds gives "0:45".
                    if (second >= 60) {
                        minStr = (second / 60) + "";
                        secondStr = (second % 60) + "";
                    } else {
                        secondStr = second + "";
                    }
                    if (secondStr.length() < 2) {
                        secondStr = "0" + secondStr;
                    }

                    timeTv.setText(minStr + ":" + secondStr);

                    // The bar is resized only on even second counts.
                    if (second % 2 == 0) {
                        // Update the bar width every other second.
                        ViewGroup.LayoutParams params = progressView.getLayoutParams();
                        // The bar width grows as time runs out. Example: 90000 ms left with a
                        // maximum of 600 px gives about 300 px.
                        params.width = (int) ((1 - (millisUntilFinished + 1f) / COUNTDOWN_MS) * barMaxWidth);

                        progressView.setLayoutParams(params);
                    }
                }
            }

            @Override
            public void onFinish() {
                // When time_tv is missing, neither the text nor the bar is updated here.
                if (timeTv != null) {
                    timeTv.setText("0:00");

                    ViewGroup.LayoutParams params = progressView.getLayoutParams();
                    // On finish the bar is set to barMaxWidth / 0.9, so a 900 px maximum becomes
                    // 1000 px.
                    params.width = (int) (barMaxWidth / 0.9f);
                    progressView.setLayoutParams(params);
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDetachedFromWindow();
    }
}
