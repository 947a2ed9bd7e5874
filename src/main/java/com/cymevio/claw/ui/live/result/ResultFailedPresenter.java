/*
 * Failure dialog that shows play time, the fish ball award, a recharge button and a replay
 * countdown. The time left is stored in countdownMs, so a rebuilt timer resumes where the last one
 * stopped. While visible, the dialog is registered with the Dispatcher registry: onStart and
 * onPause lengthen the countdown by periods from AppConfigManager, and onStop trims it back to the
 * default. onOccupyClick either sends action 6 and leaves the dialog open, or sends action 4 and
 * closes.
 */
package com.cymevio.claw.ui.live.result;

import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;

import com.cymevio.claw.R;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.databinding.GameResultFailedBinding;
import com.cymevio.claw.models.game.CatchResultBean;
import com.cymevio.claw.ui.game.complain.GameComplainActivity;
import com.cymevio.claw.ui.live.GameStateManager;
import com.cymevio.claw.utils.listener.Dispatcher;
import com.cymevio.claw.utils.listener.StateListener;

public class ResultFailedPresenter extends BaseResultDialog<GameResultFailedBinding>
        implements StateListener {

    /**
     * Values stored in dialogType; TYPE_VIEWER picks the viewer failure picture in show, and the
     * manager sends it to a separate dialog in showGame.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_VIEWER = 100;

    private CatchResultBean result;
    private GameResultListener listener;
    private int countdownSeconds = 8;
    private long countdownMs = DEFAULT_COUNTDOWN_MS;
    /**
     * Set only by the four-argument constructor and compared only against TYPE_VIEWER.
     */
    private int dialogType;

    public ResultFailedPresenter(FragmentActivity activity) {
        super(activity);
    }

    public ResultFailedPresenter(FragmentActivity activity, int theme, GameResultListener listener, int type) {
        super(activity, theme);
        this.listener = listener;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        this.dialogType = type;
    }

    @Override
    protected CountDownTimer createCountDownTimer() {
        // Built from countdownMs rather than the fixed default, so restarts continue or extend the
        // current run.
        return new CountDownTimer(countdownMs, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownMs = millisUntilFinished;
                // For example, 3,900 ms left gives 3.
                countdownSeconds = (int) (millisUntilFinished / 1000L);
                binding.secondaryButton.setText(String.format(activity.getString(R.string.again_game_countdown), countdownSeconds));
            }

            @Override
            public void onFinish() {
                countdownSeconds = 0;
                binding.secondaryButton.setText(String.format(activity.getString(R.string.again_game_countdown), countdownSeconds));
                binding.secondaryButton.setEnabled(false);
                if (listener != null) {
                    listener.onResultAction(GameResultListener.ACTION_COUNTDOWN_END, result);
                }
                dismiss();
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_game_result_failed;
    }

    @Override
    public void bindData(CatchResultBean result) {
        this.result = result;
        refreshViews();
    }

    private void refreshViews() {
        binding.rechargeButton.setAlpha(1f);
        binding.rechargeButton.setEnabled(true);

        // result must not be null, because the lines below read it without a check.
        binding.setCatchResult(result);
        binding.useTime.setText(String.format(activity.getString(R.string.use_time), result.getPlayTimes()));
        // Shown with an x prefix, e.g. a count of 5 reads "x5".
        binding.awardFishBall.setText("x" + result.getAwardFishball());


        binding.secondaryButton.setEnabled(true);
        // The label starts at 8, while the timer length comes from countdownMs, which dismiss
        // resets to the default.
        countdownSeconds = 8;
        binding.secondaryButton.setText(String.format(activity.getString(R.string.again_game_countdown), countdownSeconds));
        startCountdown();
    }

    public void openComplain() {
        GameComplainActivity.startFromOrderId(activity, result.getOrderId());
    }

    public void onAgainClick() {
        // Once the timer has reached zero, the click closes the dialog without calling the
        // listener.
        if (countdownSeconds > 0) {
            if (listener != null) {
                listener.onResultAction(GameResultListener.ACTION_AGAIN, result);
            }
        }
        dismiss();
    }

    public void onCancelClick() {
        if (listener != null) {
            listener.onResultAction(GameResultListener.ACTION_CANCEL, result);
        }
        dismiss();
    }

    public void onOccupyClick() {
        // Disabled and dimmed before the branch, so repeated taps cannot send a second action.
        binding.rechargeButton.setEnabled(false);
        binding.rechargeButton.setAlpha(0.5f);
        if (result.isEnableOccupy()) {
            startOccupy();
        } else {
            skipOccupy();
        }
    }

    public void onExitClick() {
        if (countdownSeconds > 0) {
            if (listener != null) {
                listener.onResultAction(GameResultListener.ACTION_EXIT, result);
            }
        }
        dismiss();
    }

    private void startOccupy() {
        // The timer stops but the dialog is not dismissed, so it stays open until something else
        // closes it.
        cancelCountdown();
        if (listener != null) {
            listener.onResultAction(6, result);
        }
    }

    private void skipOccupy() {
        if (listener != null) {
            // Unlike startOccupy, this closes the dialog after reporting action code 4.
            listener.onResultAction(4, result);
        }
        dismiss();
    }

    @Override
    public void show() {
        Dispatcher.getRegistry().addListener(this);
        GameStateManager.getInstance().confirmGame();
        // The viewer type gets its own failure picture; every other type uses the normal one.
        int rid = dialogType == TYPE_VIEWER ? R.mipmap.pic_result_failed_viewer : R.mipmap.pic_result_failed;
        binding.resultImage.setImageResource(rid);
        super.show();
    }

    @Override
    public void dismiss() {
        // Unregistered and reset, so the next show starts at the default length without earlier
        // extensions.
        Dispatcher.getRegistry().removeListener(this);
        countdownMs = DEFAULT_COUNTDOWN_MS;
        super.dismiss();
    }

    /**
     * Adds the period to the time left and rebuilds the timer. For example, 2,000 ms left plus
     * 10,000 ms runs for 12,000 ms. The manager's start delay is applied again.
     */
    private void extendCountdown(long period) {
        if (isActivityDestroyed()) {
            return;
        }
        countdownMs += period;
        startCountdown();
    }

    /**
     * onStart and onPause extend the countdown by two different amounts from AppConfigManager.
     */
    @Override
    public void onStart() {
        extendCountdown(AppConfigManager.getInstance().getRechargeOpenTime());
    }

    @Override
    public void onPause() {
        extendCountdown(AppConfigManager.getInstance().getRechargeOrderTime());
    }

    @Override
    public void onStop() {
        // Ignored once the activity is destroyed or the dialog is hidden.
        if (isActivityDestroyed() || !isShowing()) {
            return;
        }
        // Only a countdown longer than the default is reset; a shorter remainder keeps running.
        if (countdownMs > DEFAULT_COUNTDOWN_MS) {
            binding.secondaryButton.setText(String.format(activity.getString(R.string.again_game_countdown), DEFAULT_COUNTDOWN_MS / 1000L));
            countdownMs = DEFAULT_COUNTDOWN_MS;
            startCountdown();
        }

    }
}
