/*
 * Shows the win or lose outcome of a pinball round. The constructor stores the fish ball count,
 * the won flag and the callback, and fills the views at once, so the shown state is fixed when the
 * dialog is created. show queues a MSG_CHECK_DISMISS message 3 s later unless the activity is
 * already gone. onConfirm reports ACTION_AGAIN to the listener and then closes the dialog.
 */
package com.cymevio.claw.ui.live.pinball.dialog;

import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.cymevio.claw.R;
import com.cymevio.claw.databinding.ResultDialogBinding;
import com.cymevio.claw.ui.dialog.BaseDialog;
import com.cymevio.claw.ui.live.result.GameResultListener;
import com.cymevio.claw.utils.SpanUtils;

/**
 * 弹珠游戏的结果 弹窗
 */

public class PinballResultDialog extends BaseDialog<ResultDialogBinding> {
    /**
     * The count is shown only when won is true; a lost round hides the reward line completely.
     */
    private int fishBallCount;
    private boolean won;

    /** 结果回调 */
    private GameResultListener callback;

    /**
     * 创建 并 开始
     * @param activity activity
     * @param fishBallCount 中奖鱼丸个数
     * @param won 是否中奖
     * @param callback 回调
     */
    public static void show(@NonNull FragmentActivity activity,
                            int fishBallCount,
                            boolean won,
                            GameResultListener callback) {
        new PinballResultDialog(activity, fishBallCount, won, callback).show();
    }

    public PinballResultDialog(FragmentActivity activity,
                               int fishBallCount,
                               boolean won,
                               GameResultListener callback ) {
        super(activity, R.style.ResultDialogStyle);
        // Hands this dialog to the layout's data binding, so expressions in the layout can reach
        // its public methods such as onConfirm.
        binding.setDialog(this);
        this.fishBallCount = fishBallCount;
        this.won = won;
        this.callback = callback;

        // Runs inside the constructor, which relies on binding already existing once the base
        // constructor returns. Later changes to the fields are not redrawn.
        updateResult();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pinball_betting_game_result;
    }

    private void updateResult() {
        if (won) {
            binding.resultImage.setBackgroundResource(R.mipmap.ic_pinball_result_success);

            binding.rewardText.setVisibility(View.VISIBLE);

            // Builds the reward line as the received label, then the fish ball icon, then the
            // count; with fishBallCount 5 the line ends in "5".
            SpanUtils.SpanBuilder builder = new SpanUtils.SpanBuilder(activity)
                    .appendText(activity.getString(R.string.string_received))
                    .appendScaledImage(ContextCompat.getDrawable(activity, R.mipmap.ic_fish_ball), 4, 1)
                    .appendText(String.valueOf(fishBallCount));
            binding.rewardText.setText(builder.build());

        } else {
            binding.resultImage.setBackgroundResource(R.mipmap.ic_pinball_result_fail);

            binding.rewardText.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        super.show();
        // If the activity died while the base show ran, the dialog is closed at once and no
        // delayed message is queued.
        if (isActivityDestroyed() && dialog.isShowing()) {
            dialog.dismiss();
            return;
        }

        // Queues MSG_CHECK_DISMISS on the inherited handler, to be delivered 3000 ms after
        // showing.
        Message msg = handler.obtainMessage();
        msg.what = MSG_CHECK_DISMISS;
        handler.sendMessageDelayed(msg, 3000);
    }

    /**
     * 弹框点击事件响应
     */
    public void onConfirm() {
        // 直接回调
        if (callback != null) {
            // 回调
            callback.onResultAction(GameResultListener.ACTION_AGAIN, null);
        }
        // Runs after the callback, so the listener is still notified when the activity is
        // destroyed and the dismiss is skipped.
        dismissSafely();
    }

    public void dismissSafely() {
        if (!isActivityDestroyed()) {
            dismiss();
        }
    }
}
