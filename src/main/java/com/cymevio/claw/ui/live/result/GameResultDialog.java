/*
 * Shows the result of a catch in a dialog with a countdown for playing again. bindData stores the
 * result, fills the views and restarts the countdown; each tick shows the remaining seconds, and
 * at the end the listener gets ACTION_COUNTDOWN_END and the dialog closes. Button handlers report
 * actions to the GameResultListener, and show confirms the game in GameStateManager first.
 */
package com.cymevio.claw.ui.live.result;

import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;

import com.cymevio.claw.R;
import com.cymevio.claw.databinding.GameResultSuccessBinding;
import com.cymevio.claw.models.game.CatchResultBean;
import com.cymevio.claw.ui.game.complain.GameComplainActivity;
import com.cymevio.claw.ui.live.GameStateManager;

public class GameResultDialog extends BaseResultDialog<GameResultSuccessBinding> {
    public static final int RESULT_NONE = 0;
    public static final int MAX_COUNTDOWN_MS = 100;
    private CatchResultBean result;
    private GameResultListener listener;
    /**
     * Seconds left on the countdown; 0 after it ends, which makes again and exit clicks dismiss
     * without notifying.
     */
    private int countdownSeconds = 8;
    private int dialogType;

    public GameResultDialog(FragmentActivity activity) {
        super(activity);
    }

    public GameResultDialog(FragmentActivity activity, int theme, GameResultListener listener, int dialogType) {
        super(activity,theme);
        this.listener = listener;
        // Only this constructor stores a listener and blocks outside-touch and back dismissal; the
        // one-argument constructor leaves the listener null.
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setCancelable(false);
        this.dialogType = dialogType;
    }

    @Override
    protected CountDownTimer createCountDownTimer() {
        return new CountDownTimer(DEFAULT_COUNTDOWN_MS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 7600 ms left shows 7.
                countdownSeconds = (int) (millisUntilFinished / 1000);
                binding.secondaryButton.setText(String.format(activity.getString(R.string.again_game_countdown), countdownSeconds));
            }

            @Override
            public void onFinish() {
                countdownSeconds = 0;
                binding.secondaryButton.setText(String.format(activity.getString(R.string.again_game_countdown), countdownSeconds));
                // Disabled so no again click follows the countdown end.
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
        return R.layout.dialog_game_result_success;
    }

    @Override
    public void bindData(CatchResultBean catchResultBean) {
        this.result = catchResultBean;
        refreshViews();
    }

    /**
     * Re-enables the button and resets it to 8 seconds before restarting, so binding a new result
     * starts a fresh countdown.
     */
    private void refreshViews() {
        binding.setCatchResult(result);
        binding.executePendingBindings();
        binding.useTime.setText(String.format(activity.getString(R.string.use_time), result.getPlayTimes()));
        binding.awardFishBall.setText(result.getAwardFishball() + "");
        binding.secondaryButton.setEnabled(true);
        countdownSeconds = 8;
        binding.secondaryButton.setText(String.format(activity.getString(R.string.again_game_countdown), countdownSeconds));
        startCountdown();
    }

    public void openComplain() {
        GameComplainActivity.startFromOrderId(activity, result.getOrderId());
    }

    public void onAgainClick() {
        // ACTION_AGAIN is reported only while time remains; the dialog closes either way.
        if (countdownSeconds > 0 && listener != null) {
            listener.onResultAction(GameResultListener.ACTION_AGAIN, result);
        }
        dismiss();
    }

    public void onCancelClick() {
        // Unlike again and exit, cancel is reported whatever the countdown shows.
        if (listener != null) {
            listener.onResultAction(GameResultListener.ACTION_CANCEL, result);
        }
        dismiss();
    }

    public void onExitClick() {
        if (countdownSeconds > 0 && listener != null) {
            listener.onResultAction(GameResultListener.ACTION_EXIT, result);
        }
        dismiss();
    }

    @Override
    public void show() {
        // Each show confirms the game with GameStateManager before the dialog becomes visible.
        GameStateManager.getInstance().confirmGame();
        super.show();
    }
}
