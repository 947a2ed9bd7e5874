/*
 * Shows a banner announcing a user joining a live room: it slides in from the right, holds, then
 * slides out to the left, one user at a time. Users come from socket RoomJoinNotify events,
 * received while the view is attached, and once from the current user a second after construction.
 * Both sources are used only when the user's level config has a roomJoinExt template. While an
 * animation runs, the playing flag diverts new users into pendingUsers. When the animation ends or
 * is cancelled, the flag is cleared and the next queued user is shown, in arrival order.
 */
package com.cymevio.claw.widget.danma;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.braberex.socket.core.SocketCenter;
import com.braberex.socket.event.Subscribe;
import com.quararen.util.DensityUtil;
import com.quararen.util.ScreenUtils;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.databinding.ItemRoomEnterBinding;
import com.cymevio.claw.models.level.LevelConfig;
import com.cymevio.claw.models.user.User;
import com.cymevio.claw.proto.gateway.Msg;
import com.cymevio.claw.utils.DrawableUtils;
import com.cymevio.claw.utils.SpanUtils;
import com.cymevio.claw.utils.UserConverter;
import com.cymevio.claw.utils.gradient.LevelResources;

import java.util.LinkedList;
import java.util.List;

/**
 * 直播间 用户进入提醒
 */
public class RoomEnterNotifyView extends LinearLayout {

    private ItemRoomEnterBinding binding;
    /**
     * A FIFO of users that arrived while a banner was playing, consumed from index 0.
     */
    private List<User> pendingUsers = new LinkedList<>();
    /**
     * True from showUser until the animation ends or is cancelled.
     */
    private boolean playing;

    public RoomEnterNotifyView(Context context) {
        this(context, null);
    }

    public RoomEnterNotifyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomEnterNotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        //初始状态
        setOrientation(HORIZONTAL);
        // Kept invisible until a banner plays.
        setVisibility(INVISIBLE);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_room_enter, this, true);

        // Checks the current user's own level config, then shows that user after a 1000 ms delay.
        // playEnterAnimation casts getParent(), so the view must have a parent by the time the
        // delay runs.
        LevelConfig config = AppConfigManager.getInstance().getLevelConfigByIndex(UserSession.getLevel());
        if (config != null && !TextUtils.isEmpty(config.getRoomJoinExt())) {
            binding.getRoot().postDelayed(() -> {
                onUserEntered(UserSession.getUser());
            }, 1000);
        }
    }

    private Drawable getBackgroundDrawable(LevelConfig config, int level) {
        // Uses the config colour when it is positive, otherwise the first gradient colour for the
        // level; both calls pass 12 dp to createFadeDrawable.
        return (config != null && config.getColor() > 0) ?
                DrawableUtils.createFadeDrawable(config.getColor(), DensityUtil.dp2px(12.0F)) :
                DrawableUtils.createFadeDrawable(LevelResources.getInstance().getGradientColors(level)[0],
                        DensityUtil.dp2px(12.0F));
    }

    //用户进入了
    public void onUserEntered(User user) {
        if (!playing) {
            showUser(user);
        } else {
            pendingUsers.add(user);
        }
    }

    private void showNextPending() {
        if (!pendingUsers.isEmpty() && !playing) {
            // The head is shown before it is removed; showUser never touches the queue, so the
            // order of these two calls is harmless.
            onUserEntered(pendingUsers.get(0));
            pendingUsers.remove(0);
        }
    }

    private void showUser(User user) {
        // This guard also covers direct calls: a null user or a running banner is ignored without
        // being queued.
        if (user == null || playing) {
            return;
        }

        playing = true;

        binding.ivLevel.setImageResource(LevelResources.getInstance().getCurrentLevelDrawable(user.getLevel()));
        String levelName = AppConfigManager.getInstance().getLevelName(user.getLevel());
        LevelConfig config = AppConfigManager.getInstance().getLevelConfigByIndex(user.getLevel());

        if (config != null && !TextUtils.isEmpty(config.getRoomJoinExt())) {
            // Fills the {levelName} and {nickname} placeholders. Example: the template "{nickname}
            // is {levelName}" with the name "Gold" and the nickname "user1" gives "user1 is Gold".
            String msg = config.getRoomJoinExt().replace("{levelName}", levelName).replace("{nickname}", user.nickname);
            binding.tvMessage.setText(msg);
        } else {
            // Without a template, shows the level name, the nickname and the enter-description
            // string, separated by spaces.
            setNotifyText(user, levelName);
        }
        setBackground(getBackgroundDrawable(config, user.getLevel()));

        playEnterAnimation();
    }

    /**
     * 设置显示的消息
     */
    private void setNotifyText(User user, String levelName) {
        CharSequence text = new SpanUtils.SpanBuilder(getContext())
                .setMaxImageHeight(DensityUtil.dp2px(13.0F))
                .appendText(levelName)
                .appendText(" " + user.nickname)
                .appendText(" " + getResources().getString(R.string.live_room_enter_desc))
                .build();
        binding.tvMessage.setText(text);
    }


    private void playEnterAnimation() {
        setVisibility(VISIBLE);
        View parent = (View) getParent();

        // Three 1000 ms steps run back to back: from the parent's width to a third of the screen
        // width, a hold at that third (equal start and end values), then out to minus the parent's
        // width. On a 1080 px screen the hold point is 360 px, and the whole banner takes 3 s.
        ObjectAnimator firstStepAnim = ObjectAnimator.ofFloat(this, "translationX", parent.getWidth(), ScreenUtils.getScreenWidth() / 3);
        ObjectAnimator secondStepAnim = ObjectAnimator.ofFloat(this, "translationX", ScreenUtils.getScreenWidth() / 3, ScreenUtils.getScreenWidth() / 3);
        ObjectAnimator lastStepAnim = ObjectAnimator.ofFloat(this, "translationX", ScreenUtils.getScreenWidth() / 3, -parent.getWidth());

        secondStepAnim.setInterpolator(new LinearInterpolator());


        firstStepAnim.setDuration(1000);
        secondStepAnim.setDuration(1000);
        lastStepAnim.setDuration(1000);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(firstStepAnim, secondStepAnim, lastStepAnim);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hides the banner and clears playing before showNextPending, because showUser
                // refuses to start while playing is true.
                setVisibility(INVISIBLE);
                playing = false;

                showNextPending();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Resets the translation, since a cancel can leave the banner partway across.
                setTranslationX(0);
                setVisibility(INVISIBLE);
                playing = false;

                showNextPending();
            }
        });

        animatorSet.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Delegates to the default drawing unchanged.
        super.onDraw(canvas);
    }

    @Subscribe
    public void onRoomJoinNotify(Msg.RoomJoinNotify notify) {
        // Skips the current user's own join, which init already shows.
        if (notify.getUser().getUid() == UserSession.getUid()) {
            return;
        }
        LevelConfig config = AppConfigManager.getInstance().getLevelConfigByIndex(notify.getUser().getLevel());
        if (config != null && !TextUtils.isEmpty(config.getRoomJoinExt())) {
            // Only users whose level has a join template are announced.
            onUserEntered(UserConverter.fromProto(notify.getUser()));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        // Unregistering first keeps a re-attach from registering this view twice.
        SocketCenter.unregister(this);
        SocketCenter.register(this);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops socket delivery while the view is off-window.
        SocketCenter.unregister(this);
        super.onDetachedFromWindow();
    }
}
