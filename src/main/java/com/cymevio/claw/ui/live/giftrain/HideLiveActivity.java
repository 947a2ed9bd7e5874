/*
 * Live screen for a hidden room of type LiveType.SecondFloor, launched by
 * ChangeFloorActivity.enterHideRoom through createIntent. After INTRO_DELAY_MS it shows a guide.
 * For a hide player it then plays a ready countdown and starts the game through the bottom view.
 * Server callbacks drive the rest: onHideRoomGame updates the money and starts the next game id,
 * onHideRoomTimeOut restarts the card countdown, and onHideRoomResult either shows a result dialog
 * or leaves after a delay. Every exit passes through leaveRoom or reportResultAndExit into
 * exitToFloor or ChangeFloorActivity.dismissAndFinish, and the leaving flag keeps exitToFloor from
 * running more than once.
 */
package com.cymevio.claw.ui.live.giftrain;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quararen.http.HttpCallback;
import com.cymevio.claw.widget.dialog.DialogBuilder;
import com.quararen.util.DensityUtil;
import com.cymevio.base.util.JsonUtil;
import com.cymevio.claw.data.EmptyResponse;
import com.cymevio.claw.R;
import com.cymevio.claw.api.RoomApi;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.proto.gateway.Msg;
import com.cymevio.claw.ui.dialog.result.HideRoomResultView;
import com.cymevio.claw.ui.live.GameStateManager;
import com.cymevio.claw.ui.live.SoundManager;
import com.cymevio.claw.ui.live.LiveType;
import com.cymevio.claw.ui.live.base.BaseLiveActivity;
import com.cymevio.claw.ui.live.base.dolldetail.BaseDollFragment;
import com.cymevio.claw.ui.live.hero.HeroLiveActivity;
import com.cymevio.claw.ui.live.normal.DollFragment;

import pl.droidsonroids.gif.GifTextureView;
import pl.droidsonroids.gif.InputSource;

@Deprecated
public class HideLiveActivity extends BaseLiveActivity {

    private static final long AUTO_CLOSE_DELAY_MS = 7000;

    /**
     * Set when the intro delay has run and the guide is on screen. onHideRoomResult uses it to
     * decide between showing a dialog and leaving quietly.
     */
    private boolean timerFired;
    /**
     * Only the first result message is handled.
     */
    private volatile boolean resultReceived = false;
    /**
     * Makes beginHideGame run its body once, whether the guide is tapped or the auto-close timer
     * fires.
     */
    private boolean hasStarted;
    private HideRoomResultView resultDialog;

    /**
     * Reusable buffer that receives each coin position from PathMeasure.getPosTan.
     */
    private float[] coinPos = new float[2];
    /**
     * Stops exitToFloor, and the non-player branch of leaveRoom, from acting more than once.
     */
    private volatile boolean leaving;

    /**
     * Set by every setMoney call. onHideRoomResult raises it to the result's reward if that is
     * higher, and the dialog shows this value.
     */
    private int reward;

    private int hideGameId;

    /**
     * hide_from is TYPE_HERO when the caller is a HeroLiveActivity and TYPE_NORMAL otherwise.
     * exitToFloor hands it back to enterRoom so that the user returns to the same kind of room.
     * room must be non-null, because hideGameId is read from it.
     */
    public static Intent createIntent(Context context, Room room, int belowRoomId, boolean hidePlayer, long showDelay) {
        Intent intent = new Intent(context, HideLiveActivity.class);
        intent.putExtra("room_info", JsonUtil.toJson(room));
        int hideFrom;
        if (context instanceof HeroLiveActivity) {
            hideFrom = ChangeFloorActivity.TYPE_HERO;
        } else {
            hideFrom = ChangeFloorActivity.TYPE_NORMAL;
        }
        intent.putExtra("hide_from", hideFrom);
        intent.putExtra("below_room_id", belowRoomId);
        intent.putExtra("hide_game_id", room.hideGameId);

        intent.putExtra("hide_player", hidePlayer);
        intent.putExtra("room_show_delay", showDelay);
        return intent;
    }

    @Override
    public int requestLayoutId() {
        return R.layout.activity_hide_live;
    }

    @Override
    public LiveType requestLiveType() {
        return LiveType.SecondFloor;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // After INTRO_DELAY_MS (12400 ms), the guide is shown. Closing it, or AUTO_CLOSE_DELAY_MS
        // (7000 ms) later, calls beginHideGame, and hasStarted makes the second call a no-op.
        baseHandler.postDelayed(() -> {
            if (isDestroyed()) {
                return;
            }
            HideRoomGuide guideView = new HideRoomGuide(this);
            guideView.show(view1 -> beginHideGame());
            baseHandler.postDelayed(() -> {
                beginHideGame();
                guideView.dismiss();
            }, AUTO_CLOSE_DELAY_MS);
            // Set as soon as the guide is shown. A result that arrives before this point leaves
            // without a dialog.
            timerFired = true;
        }, ChangeFloorActivity.INTRO_DELAY_MS);
        // A timeOut of 0 starts no countdown here, and a later onHideRoomTimeOut can still start
        // one.
        int timeOut = presenter.getRoom().timeOut;
        if (timeOut != 0) {
            showTimeOut(timeOut);
        }

        setMoney(presenter.getRoom().reward);
    }

    /**
     * For a viewer (hide_player false), this only sets hasStarted. A hide player gets the ready
     * countdown followed by applyHideGame.
     */
    private void beginHideGame() {
        if (isDestroyed()) {
            return;
        }

        if (hasStarted) {
            return;
        }

        hasStarted = true;
        boolean hidePlayer = getIntent().getBooleanExtra("hide_player", false);
        if (hidePlayer) {
            hideGameId = getIntent().getIntExtra("hide_game_id", 0);

            // Without a ViewGroup there is nowhere to add the countdown overlay, so the game
            // starts at once.
            if (!(getContentView() instanceof ViewGroup)) {
                // Show immediately
                applyHideGame(hideGameId);
                return;
            }

            ViewGroup content = (ViewGroup) getContentView();
            GifTextureView countdown = new GifTextureView(this);
            content.addView(countdown);
            InputSource.ResourcesSource countdownGif = new InputSource.ResourcesSource(getResources(), R.mipmap.img_red_packet_ready);
            countdown.setInputSource(countdownGif);
            SoundManager.getInstance().play(SoundManager.SoundEffect.ReadyGo);
            // After 2880 ms the overlay is removed and the game starts, unless the activity has
            // been destroyed in the meantime.
            baseHandler.postDelayed(() -> {
                if (!isDestroyed()) {
                    content.removeView(countdown);
                    applyHideGame(hideGameId);
                }
            }, 2840 + 40);
        }
    }

    @Override
    protected void setViewData(Bundle bundle) {
        super.setViewData(bundle);

        // While a game is playing in player mode, leaving needs confirmation. A playing viewer
        // leaves directly. When no game is playing, the keyboard is hidden before leaving.
        // onBackPressed goes through this same handler.
        viewHolder.closeButton.setOnClickListener(v -> {
            if (GameStateManager.getInstance().isPlaying()) {
                if (GameStateManager.getInstance().isPlayerMode()) {
                    new DialogBuilder(getActivityContext())
                            .setMessage(getString(R.string.live_dialog_exit_room_msg))
                            .setPositiveButton(getString(R.string.live_dialog_exit_btn_msg), (dialog, which) -> {
                                dialog.dismiss();
                                leaveRoom();
                            }).setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                        dialog.dismiss();
                    }).show();
                } else {
                    leaveRoom();
                }
            } else {
                hideSoftInputView();
                leaveRoom();
            }
        });
    }

    @Override
    protected BaseDollFragment newDollFragment(int wawaId, int dollRoomId) {
        return DollFragment.newInstance(wawaId, dollRoomId);
    }

    @Override
    public boolean isHideRoom() {
        return true;
    }

    @Override
    protected void setLayoutContainer() {
    }

    /**
     * super runs first, and any later result is ignored after the first. Example: a local reward
     * of 30 and a result reward of 25 still shows "x 30".
     */
    @Override
    public void onHideRoomResult(Msg.HideRoomResult result) {
        super.onHideRoomResult(result);
        if (resultReceived) {
            return;
        }

        resultReceived = true;

        if (result != null) {
            reward = Math.max(reward, result.getReward());
        }

        // The dialog's click reports the result's gotoRoomId, or 0 when the result is null.
        // exitToFloor turns 0 into the room below.
        if (timerFired) {
            // Show now
            resultDialog = new HideRoomResultView();
            resultDialog.show(getActivityContext(), "x " + reward, view1 -> {
                if (result == null) {
                    reportResultAndExit(0);
                } else {
                    reportResultAndExit(result.getGotoRoomId());
                }
            });
        } else {
            // Leave without a result dialog after the show delay
            if (viewHolder.closeButton != null) {
                // If closeButton is null, nothing is scheduled and the activity stays open.
                viewHolder.closeButton.postDelayed(() -> reportResultAndExit(0), ChangeFloorActivity.SHOW_DELAY_MS);
            }
        }
    }

    @Override
    public void onHideRoomJoin(Msg.HideRoomJoin hideRoomJoin) {
    }

    @Override
    public void onHideRoomGame(Msg.HideRoomGame hideRoomGame) {
        // The money counter always takes the message's reward, and the message's game id is always
        // started through applyHideGame. A result value of 2 also flies a coin and plays the coin
        // sound.
        super.onHideRoomGame(hideRoomGame);
        if (hideRoomGame != null) {
            setMoney(hideRoomGame.getReward());
            if (hideRoomGame.getResult() == 2) {
                // Fly a coin from the center of the video into the money counter
                int[] coinViewLocation = new int[2];
                // The coin starts at the centre of videoLayer in window coordinates. videoLayer
                // must be a FrameLayout and topViewerView a HideTopViewerView, because both are
                // cast here.
                viewHolder.videoLayer.getLocationInWindow(coinViewLocation);
                coinViewLocation[0] += viewHolder.videoLayer.getWidth() / 2;
                coinViewLocation[1] += viewHolder.videoLayer.getHeight() / 2;
                playCoinFlyAnimation((FrameLayout) viewHolder.videoLayer, coinViewLocation, ((HideTopViewerView) viewHolder.topViewerView).getMoneyTextView());
                SoundManager.getInstance().play(SoundManager.SoundEffect.ExchangeCoin);
            }
            // The game id arrives as a string and is parsed to an int here.
            applyHideGame(Integer.parseInt(hideRoomGame.getGameId()));
        }
    }

    /**
     * Stores the value and shows it as text, but only when the top view is a HideTopViewerView.
     */
    private void setMoney(int reward) {
        this.reward = reward;
        if (viewHolder.topViewerView instanceof HideTopViewerView) {
            ((HideTopViewerView) viewHolder.topViewerView).setMoney(reward + "");
        }
    }

    /**
     * The coin is added at the layout's top-left and moved by translation. Start and end are
     * converted from window coordinates to layout coordinates. Example: layout at (0, 200) and
     * start point (360, 600) give (360, 400). The end point is the target's top edge, one fifth of
     * its width in from its left.
     */
    private void playCoinFlyAnimation(final FrameLayout layout, int[] moveViewLoc, final View targetView) {
        final ImageView img = new ImageView(getActivityContext());
        img.setImageResource(R.mipmap.ic_coin);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtil.dp2px(30), DensityUtil.dp2px(30));
        layout.addView(img, params);
        int[] layoutLoc = new int[2];
        layout.getLocationInWindow(layoutLoc);
        int[] targetLoc = new int[2];
        targetView.getLocationInWindow(targetLoc);
        final float startX = moveViewLoc[0] - layoutLoc[0];
        float startY = moveViewLoc[1] - layoutLoc[1];
        final float endX = targetLoc[0] - layoutLoc[0] + targetView.getWidth() / 5;
        float endY = targetLoc[1] - layoutLoc[1];

        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point is the same as the start point, so the curve is a straight segment
        // from start to end.
        path.quadTo(startX, startY, endX, endY);
        final PathMeasure measure = new PathMeasure(path, false);

        // The animator runs over the distance along the path linearly for 500 ms. Each frame looks
        // up the point at that distance.
        ValueAnimator animator = ValueAnimator.ofFloat(0, measure.getLength());
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (Float) valueAnimator.getAnimatedValue();
                measure.getPosTan(value, coinPos, null);
                img.setTranslationX(coinPos[0]);
                img.setTranslationY(coinPos[1]);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The coin image is removed once the animation ends.
                layout.removeView(img);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    @Override
    public void onHideRoomTimeOut(Msg.HideRoomTimeOut timeOut) {
        super.onHideRoomTimeOut(timeOut);
        // Restarts the player card countdown with the number of seconds the server sent.
        showTimeOut(timeOut.getTimeOut());
    }


    /**
     * Only a hide player starts a game. A game id of 0 leaves the room's current hideGameId in
     * place before onStartClick.
     */
    private void applyHideGame(int gameId) {
        boolean isPlayer = getIntent().getBooleanExtra("hide_player", false);
        if (isPlayer) {
            if (viewHolder.bottomView instanceof HideLiveBottomView) {
                ((HideLiveBottomView) viewHolder.bottomView).setHideGameId(gameId);
            }
            viewHolder.bottomView.onStartClick();
        }
    }

    @Override
    protected void onDestroy() {
        if (resultDialog != null) {
            resultDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        viewHolder.closeButton.performClick();
    }

    private void showTimeOut(int timeOut) {
        if (viewHolder.playerCardView instanceof HidePlayerCardView) {
            ((HidePlayerCardView) viewHolder.playerCardView).startCountdown(timeOut);
        }
    }

    /**
     * A hide player goes through reportResultAndExit(0), which tells the server before returning
     * to the room below. A viewer finishes directly, once.
     */
    @Override
    protected void leaveRoom() {
        // Close the result dialog if it is showing.
        if (resultDialog != null) {
            resultDialog.dismiss();
        }

        boolean isPlayer = getIntent().getBooleanExtra("hide_player", false);
        if (isPlayer) {
            reportResultAndExit(0);
        } else if (!leaving) {
            leaving = true;
            ChangeFloorActivity.dismissAndFinish(getActivityContext());
        }
    }

    private void reportResultAndExit(int gotoRoomId) {
        // Close the result dialog if it is showing.
        if (resultDialog != null) {
            resultDialog.dismiss();
        }

        boolean isPlayer = getIntent().getBooleanExtra("hide_player", false);
        // A viewer, or a missing presenter or room, skips the server call.
        if (presenter == null || presenter.getRoom() == null || !isPlayer) {
            exitToFloor(gotoRoomId);
            return;
        }
        // hideGameId is set only in beginHideGame and is 0 before that.
        RoomApi.leaveHiddenRoom(presenter.getRoom().id, hideGameId, new HttpCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse emptyResponse) {
                handleResult(emptyResponse);
            }

            public void handleResult(EmptyResponse response) {
                exitToFloor(gotoRoomId);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                exitToFloor(gotoRoomId);
            }
        });
    }

    private void exitToFloor(int gotoRoomId) {
        if (leaving) {
            return;
        } else {
            leaving = true;
        }

        // 0 falls back to the room this hidden room was entered from. Example: gotoRoomId 0 with
        // below_room_id 1234 re-enters room 1234. If both are 0, the activity just finishes.
        if (gotoRoomId == 0) {
            gotoRoomId = getIntent().getIntExtra("below_room_id", 0);
        }
        Log.i("xyz hideroom", "return roomId " + gotoRoomId);
        if (gotoRoomId == 0) {
            ChangeFloorActivity.dismissAndFinish(getActivityContext());
        } else {
            ChangeFloorActivity.enterRoom(getActivityContext(),
                    getIntent().getIntExtra("hide_from", 0),
                    gotoRoomId);
        }
    }
}
