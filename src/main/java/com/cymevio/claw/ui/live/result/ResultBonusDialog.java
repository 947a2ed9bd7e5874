/*
 * Success dialog that shows the won award and a replay button counting down from 8 seconds.
 * bindData stores the result, fills the views and starts the countdown. Each tick rewrites the
 * button label; at zero the dialog sends ACTION_COUNTDOWN_END to the listener and closes. Every
 * button handler reports its action to the listener, at most once, and then always dismisses.
 */
package com.cymevio.claw.ui.live.result;

import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.quararen.image.ImageLoader;
import com.quararen.image.option.ImageScaleType;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.GameResultBonusBinding;
import com.cymevio.claw.models.game.CatchResultBean;
import com.cymevio.claw.ui.game.complain.GameComplainActivity;
import com.cymevio.claw.ui.live.GameStateManager;
import com.cymevio.claw.utils.UrlUtils;

public class ResultBonusDialog extends BaseResultDialog<GameResultBonusBinding> {

    private CatchResultBean result;
    private GameResultListener listener;
    /**
     * Seconds left as last shown; it becomes 0 when the timer finishes, and from then on the again
     * and exit actions no longer notify the listener.
     */
    private int countdownSeconds = 8;

    public ResultBonusDialog(FragmentActivity activity) {
        super(activity);
    }

    public ResultBonusDialog(FragmentActivity activity, int theme, GameResultListener listener) {
        super(activity, theme);
        // Binds this dialog into the layout as its presenter; only this constructor sets the
        // listener and the non-cancelable flags.
        binding.setPresenter(this);
        this.listener = listener;
        // The dialog can then only close through its own buttons or the timer.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_game_result_bonus;
    }

    @Override
    public void bindData(CatchResultBean result) {
        this.result = result;
        refreshViews();
    }

    private void refreshViews() {
        binding.useTime.setText(String.format(activity.getString(R.string.use_time), result.getPlayTimes()));
        // getAward() must not be null here; an empty image hides the view, so an earlier award's
        // picture does not linger on the reused dialog.
        if (!TextUtils.isEmpty(result.getAward().image)) {
            binding.awardImage.setVisibility(View.VISIBLE);
            ImageLoader.with(activity)
                    .load(UrlUtils.resolveImageUrl(result.getAward().image))
                    .scaleType(ImageScaleType.FIT_CENTER)
                    .into(binding.awardImage);
        } else {
            binding.awardImage.setVisibility(View.GONE);
        }
        // An empty name leaves the text view unchanged, so a reused dialog may still show the
        // previous award's name.
        if (!TextUtils.isEmpty(result.getAward().name)) {
            binding.awardName.setText(result.getAward().name);
        }

        binding.secondaryButton.setEnabled(true);
        // Reset because a previous run may have ended at 0 and disabled the button.
        countdownSeconds = 8;
        binding.secondaryButton.setText(String.format(activity.getString(R.string.again_game_countdown), countdownSeconds));
        startCountdown();
    }

    @Override
    protected CountDownTimer createCountDownTimer() {
        return new CountDownTimer(DEFAULT_COUNTDOWN_MS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder: a tick with 7,400 ms left shows 7.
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

    public void openComplain() {
        // Needs a bound result, since the order id comes from it.
        GameComplainActivity.startFromOrderId(activity, result.getOrderId());
    }

    public void onAgainClick() {
        // After the timer has reached zero, a click only closes the dialog and does not notify the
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

    public void onExitClick() {
        if (countdownSeconds > 0) {
            if (listener != null) {
                listener.onResultAction(GameResultListener.ACTION_EXIT, result);
            }
        }
        dismiss();
    }

    @Override
    public void show() {
        // Calls confirmGame on GameStateManager and sets the success picture before the base show
        // runs.
        GameStateManager.getInstance().confirmGame();
        binding.resultImage.setImageResource(R.mipmap.pic_result_succeed);
        super.show();
    }

}
