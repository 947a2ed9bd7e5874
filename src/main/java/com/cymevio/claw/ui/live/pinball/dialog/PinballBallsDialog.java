/*
 * Shows a dialog that places one ball image at each reported ball position inside a container, and
 * can replace the result text with a title. The three-argument constructor, also reached through
 * create, stores the positions and the title. Nothing is drawn until notifyShow runs, which
 * renders the balls and the title before the base show logic continues. Touching outside the
 * dialog does not cancel it.
 */
package com.cymevio.claw.ui.live.pinball.dialog;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quararen.util.DensityUtil;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.BallsDialogBinding;
import com.cymevio.claw.proto.gateway.PinballClass;
import com.cymevio.claw.ui.dialog.BaseDialog;

import java.util.List;

@Deprecated
public class PinballBallsDialog extends BaseDialog<BallsDialogBinding> {
    private List<PinballClass.BallPosition> ballPositions;
    private String title;

    public PinballBallsDialog(FragmentActivity activity, List<PinballClass.BallPosition> ballPositions, String title) {
        super(activity);
        this.ballPositions = ballPositions;
        this.title = title;
    }

    /**
     * Leaves ballPositions and title null, so drawBalls adds nothing and the layout's own result
     * text stays as it is.
     */
    public PinballBallsDialog(FragmentActivity activity, int theme) {
        super(activity, theme);
    }

    public static PinballBallsDialog create(FragmentActivity activity, List<PinballClass.BallPosition> ballPositions, String title) {
        return new PinballBallsDialog(activity, ballPositions, title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pinball_result;
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Drawing happens before super.notifyShow, so the balls and the title are in place when the
     * dialog appears. Each call adds a new set of ball views and does not remove the earlier ones.
     */
    @Override
    protected void notifyShow() {
        drawBalls();
        if (!TextUtils.isEmpty(title)) {
            binding.pinballResult.setText(title);
        }
        super.notifyShow();
    }

    public void dismissSafely() {
        if (!isActivityDestroyed()) {
            dismiss();
        }
    }

    private void drawBalls() {
        if (ballPositions != null && ballPositions.size() != 0) {
            for (int i = 0; i < ballPositions.size(); i++) {
                PinballClass.BallPosition ballPosition = ballPositions.get(i);
                drawBall(ballPosition.getX(), ballPosition.getY());
            }
        }
    }

    /**
     * Each ball sits in a square cell of 38 dp: a 23 dp image plus 7.5 dp of padding on each side.
     * Positions are 1-based, so (1,1) stays at the container's origin; if the cell comes to 76 px,
     * x = 3 shifts the ball 152 px to the right.
     */
    private void drawBall(int x, int y) {
        final int ballContainerSize = DensityUtil.dp2px(23f + 7.5f * 2);
        final int padding = DensityUtil.dp2px(7.5f);
        ImageView ivBall = new ImageView(activity);

        ivBall.setImageResource(R.mipmap.ic_pinball);
        ivBall.setPadding(padding, padding, padding, padding);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ballContainerSize, ballContainerSize);
        binding.ballFloor.addView(ivBall, params);
        ivBall.setTranslationX((x - 1) * ballContainerSize);
        ivBall.setTranslationY((y - 1) * ballContainerSize);
    }

}
