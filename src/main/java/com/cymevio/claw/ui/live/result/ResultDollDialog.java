/*
 * Dialog that shows an award splinter, a fish ball count, an occupy button and a replay countdown.
 * The time left is kept in countdownMs, so every rebuilt timer resumes from the last tick. While
 * the dialog is shown it is registered in the Dispatcher registry: onStart and onPause lengthen
 * the countdown by periods from AppConfigManager, and onStop cuts an extended countdown back to
 * the default. show registers the listener; dismiss unregisters it and resets the time.
 */
package com.cymevio.claw.ui.live.result;

import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.quararen.image.ImageLoader;
import com.quararen.image.option.ImageScaleType;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.databinding.GameResultDollBinding;
import com.cymevio.claw.models.game.CatchResultBean;
import com.cymevio.claw.ui.game.complain.GameComplainActivity;
import com.cymevio.claw.ui.live.GameStateManager;
import com.cymevio.claw.utils.UrlUtils;
import com.cymevio.claw.utils.listener.Dispatcher;
import com.cymevio.claw.utils.listener.StateListener;

public class ResultDollDialog extends BaseResultDialog<GameResultDollBinding> implements StateListener{
    private int countdownSeconds = 8;
    private CatchResultBean result;
    private GameResultListener listener;
    /**
     * Length in ms of the next timer; it is updated on each tick and raised by extendCountdown.
     */
    private long countdownMs = DEFAULT_COUNTDOWN_MS;

    public ResultDollDialog(FragmentActivity activity, int theme, GameResultListener listener) {
        super(activity, theme);
        this.listener = listener;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_game_result_doll_fragment;
    }

    @Override
    public void bindData(CatchResultBean result) {
        this.result = result;
        refreshViews();
    }

    private void refreshViews() {
        binding.occupyButton.setAlpha(1f);
        binding.occupyButton.setEnabled(true);
        // executePendingBindings applies the bound result now rather than on the next frame, ahead
        // of the manual view updates below.
        binding.setCatchResult(result);
        binding.executePendingBindings();

        // With no result or no splinter, the method returns before the countdown starts, so no
        // timer runs and the again button keeps its earlier state.
        if (result == null || result.getAwardSplinter() == null) {
            return;
        }
        if (!TextUtils.isEmpty(result.getAwardSplinter().image)) {
            ImageLoader.with(activity)
                    .load(UrlUtils.resolveImageUrl(result.getAwardSplinter().image))
                    .scaleType(ImageScaleType.FIT_CENTER)
                    .into(binding.splinterImage);
        }
        binding.splinterName.setText(result.getAwardSplinter().name);
        binding.useTime.setText(String.format(activity.getString(R.string.use_time), result.getPlayTimes()));
        // String concatenation turns the number into text, e.g. 12 becomes "12".
        binding.awardFishball.setText(result.getAwardFishball() + "");

        binding.secondaryButton.setEnabled(true);
        // Only the label is reset to 8 here; the timer runs for countdownMs, which dismiss has
        // already set back to the default.
        countdownSeconds = 8;
        binding.secondaryButton.setText(String.format(activity.getString(R.string.again_game_countdown), countdownSeconds));
        startCountdown();
    }

    public void openComplain() {
        GameComplainActivity.startFromOrderId(activity, result.getOrderId());
    }

    public void onAgainClick() {
        if (countdownSeconds > 0 && listener != null) {
            listener.onResultAction(GameResultListener.ACTION_AGAIN, result);
        }
        dismiss();
    }

    public void onOccupyClick() {
        // The button is disabled and dimmed first, so a second tap cannot send an action twice.
        binding.occupyButton.setEnabled(false);
        binding.occupyButton.setAlpha(0.5f);
        // The result's isEnableOccupy flag decides between handing off to the listener and
        // closing.
        if (result.isEnableOccupy()) {
            startOccupy();
        } else {
            onCancelClick();
        }
    }

    private void startOccupy() {
        // The countdown stops but the dialog stays open, leaving what happens next to the listener
        // that receives action code 6.
        cancelCountdown();
        if (listener != null) {
            listener.onResultAction(6, result);
        }
    }

    private void onCancelClick() {
        if (listener != null) {
            listener.onResultAction(GameResultListener.ACTION_CANCEL, result);
        }
        dismiss();
    }

    public void onExitClick() {
        // Once the timer has reached zero, exit only closes the dialog.
        if (countdownSeconds > 0 && listener != null) {
            listener.onResultAction(GameResultListener.ACTION_EXIT, result);
        }
        dismiss();
    }

    @Override
    protected CountDownTimer createCountDownTimer() {
        return new CountDownTimer(countdownMs, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Saved so that startCountdown, which builds a fresh timer from countdownMs,
                // continues from the time that was left.
                countdownMs = millisUntilFinished;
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

    /**
     * Adds the period to the time left and restarts the timer. For example, 5,000 ms left plus a
     * 30,000 ms period gives a 35,000 ms timer. startCountdown applies countdownDelay again before
     * the new timer begins.
     */
    private void extendCountdown(long period) {
        if (isActivityDestroyed()) {
            return;
        }
        countdownMs += period;
        startCountdown();
    }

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
        // Does nothing once the activity is destroyed or the dialog is hidden.
        if (isActivityDestroyed() || !isShowing()) {
            return;
        }
        // Only an extended countdown is cut back: the label shows 8 and the timer restarts at the
        // full default, even if less than that was left.
        if (countdownMs > DEFAULT_COUNTDOWN_MS) {
            binding.secondaryButton.setText(String.format(activity.getString(R.string.again_game_countdown), DEFAULT_COUNTDOWN_MS / 1000L));
            countdownMs = DEFAULT_COUNTDOWN_MS;
            startCountdown();
        }

    }

    @Override
    public void show() {
        // Registered here so that extension events only reach a dialog that is on screen.
        Dispatcher.getRegistry().addListener(this);
        GameStateManager.getInstance().confirmGame();
        super.show();
    }

    @Override
    public void dismiss() {
        Dispatcher.getRegistry().removeListener(this);
        // Reset before closing, so the next show starts at the default length whatever extensions
        // happened before.
        countdownMs = DEFAULT_COUNTDOWN_MS;
        super.dismiss();
    }
}
