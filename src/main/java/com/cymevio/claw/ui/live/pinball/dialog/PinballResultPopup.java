/*
 * Shows a round's result in a reusable popup built once from a single inflated view: the balls at
 * their grid positions and the name of the winning bet. show closes any open popup, resolves the
 * bet name from PinballManager's bet list, redraws the balls and schedules an automatic hide after
 * 2 s. The close button, hide and the timer all close the popup through CommonDialogFragment.
 * release cancels the timer, hides the popup and drops the view and the fragment.
 */
package com.cymevio.claw.ui.live.pinball.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymevio.base.widget.dialog.CommonDialogFragment;
import com.quararen.util.DensityUtil;
import com.gallania.base.BaseMvpActivity;
import com.cymevio.claw.R;
import com.cymevio.claw.models.betting.list.BettingListModel;
import com.cymevio.claw.proto.gateway.PinballClass;
import com.cymevio.claw.ui.live.pinball.PinballManager;
import com.cymevio.claw.utils.AsyncUtils;

import java.util.List;

public class PinballResultPopup {

    private View contentView;
    private BaseMvpActivity activity;
    private FrameLayout ballContainer;
    private TextView resultText;
    private CommonDialogFragment dialogFragment;

    /**
     * Removes any other queued copy of itself before hiding, so a run leaves no pending dismiss
     * behind.
     */
    private Runnable autoDismissTask = new Runnable() {
        @Override
        public void run() {
            //定时隐藏结果弹窗
            cancelAutoDismiss();
            hide();
        }
    };

    public PinballResultPopup(BaseMvpActivity activity) {
        initView(activity);
    }

    /**
     * The content is inflated once; every later show reuses the same contentView, ball container
     * and text view.
     */
    private void initView(BaseMvpActivity activity) {
        this.activity = activity;
        dialogFragment = new CommonDialogFragment.DialogFragmentBuilder().setGravity(Gravity.CENTER).build();

        contentView = activity.getLayoutInflater().inflate(R.layout.dialog_pinball_result, null);

        contentView.findViewById(R.id.iv_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 直接隐藏 窗口
                hide();
            }
        });

        ballContainer = contentView.findViewById(R.id.ball_floor);
        resultText = contentView.findViewById(R.id.pinball_result);

    }

    /**
     * True only while the activity is neither finishing nor destroyed and the fragment's dialog
     * exists and is showing. After release it is false, because dialogFragment is then null.
     */
    public boolean isShowing() {
        return activity != null
                && !activity.isFinishing()
                && !activity.isDestroyed()
                && dialogFragment != null
                && dialogFragment.getDialog() != null
                && dialogFragment.getDialog().isShowing();
    }

    /**
     * Must not be called after release, because dialogFragment is null by then.
     */
    public void show(PinballClass.PinballResult result, DialogInterface.OnDismissListener dismissListener) {
        // Closing an open popup and cancelling the old timer first keeps the previous 2 s
        // countdown from hiding the new result early.
        if (isShowing()) {
            hide();
        }
        cancelAutoDismiss();
        //游戏结果：占位球、命中区域
        String betName = activity.getString(R.string.pinball_betting_no_result);
        if (PinballManager.getInstance().getBetList() != null) {
            for (BettingListModel bet : PinballManager.getInstance().getBetList()) {
                if (bet.id == result.getBetId()) {
                    betName = bet.name;
                    break;
                }
            }
        }
        // Clears the balls of the earlier result, because drawBall only adds views.
        ballContainer.removeAllViews();
        drawBalls(result.getBallsList(), betName);
        // An empty bet name leaves the text view showing whatever it showed before.
        if (!TextUtils.isEmpty(betName)) {
            resultText.setText(betName);
        }
        dialogFragment.setOnDismissListener(dismissListener);
        dialogFragment.show(activity.getSupportFM(), contentView);
        // The auto-hide fires 2000 ms after showing unless cancelAutoDismiss or a new show removes
        // it first.
        AsyncUtils.postDelayed(autoDismissTask, 2000);

    }

    /**
     * 隐藏
     */
    public void hide() {
        // Does nothing unless the popup is showing. Otherwise it clears the balls and dismisses
        // the dialog that holds contentView.
        if (isShowing() && contentView != null) {
            //隐藏结果弹窗
            ballContainer.removeAllViews();
            CommonDialogFragment.dismissDialog(contentView);

        }
    }

    public void cancelAutoDismiss() {
        AsyncUtils.removeCallbacks(autoDismissTask);
    }

    /**
     * After release, isShowing returns false and hide does nothing.
     */
    public void release() {
        cancelAutoDismiss();
        hide();
        contentView = null;
        dialogFragment = null;
    }

    private void drawBalls(List<PinballClass.BallPosition> ballPositions, String title) {
        if (ballPositions != null && ballPositions.size() != 0) {
            for (int i = 0; i < ballPositions.size(); i++) {
                PinballClass.BallPosition ballPosition = ballPositions.get(i);
                drawBall(ballPosition.getX(), ballPosition.getY());
            }
        }
    }

    /**
     * Balls occupy 38 dp square cells with 1-based coordinates. x = 1 stays at the left edge, and
     * each step in x or y adds one cell.
     */
    private void drawBall(int x, int y) {
        final int ballContainerSize = DensityUtil.dp2px(23f + 7.5f * 2);
        final int padding = DensityUtil.dp2px(7.5f);
        ImageView ivBall = new ImageView(activity);

        ivBall.setImageResource(R.mipmap.ic_pinball);
        ivBall.setPadding(padding, padding, padding, padding);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ballContainerSize, ballContainerSize);
        ballContainer.addView(ivBall, params);
        ivBall.setTranslationX((x - 1) * ballContainerSize);
        ivBall.setTranslationY((y - 1) * ballContainerSize);
    }
}
