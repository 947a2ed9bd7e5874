/*
 * Keeps a player card in step with GameStateManager by showing the bound user's avatar and name,
 * or a placeholder when no user is bound. A listener is added on attach and removed on detach, and
 * it rebinds the card when the game phase, claw state or room changes. bindUser stores the user
 * and calls loadAvatar, which draws either the placeholder or a level avatar with the medium
 * portrait as its thumbnail. Subclasses supply the layout through requestLayoutId and the live
 * type through requestLiveType. A tap can open a user card dialog, and a long press shows the room
 * id in a toast.
 */
package com.cymevio.claw.ui.live.base.playercard;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.quararen.image.ImageLoader;
import com.quararen.toast.ToastUtil;
import com.cymevio.claw.R;
import com.cymevio.claw.state.ClawState;
import com.cymevio.claw.state.GamePhase;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.models.user.User;
import com.cymevio.claw.ui.dialog.UserCardDialog;
import com.cymevio.claw.ui.live.GameStateManager;
import com.cymevio.claw.ui.live.LiveItem;
import com.cymevio.claw.ui.live.LiveType;

/**
 * Card showing the current player's avatar and name. It listens to GameStateManager while
 * attached to a window, and shows a placeholder whenever no player is bound.
 */
public abstract class BasePlayerCardView extends FrameLayout implements LiveItem {
    private String portraitUrl = "";
    @NonNull
    PlayerCardWidgets views;

    /**
     * The user currently shown, where null means the placeholder; loadAvatar branches on this
     * field, so bindUser must set it before loading.
     */
    private User user;
    private boolean initialized = false;

    /**
     * Avatar level passed to getUserAvatarUrl; it is set to 0 when a game starts or ends, and each
     * loadAvatar call overwrites it, including loadAvatar(0) for no user.
     */
    private int currentLevel = 0;
    private GameStateManager.GameStateListener roomListener = new GameStateManager.GameStateListener() {
        @Override
        public void onGameStatusChanged(GamePhase status) {
            // Playing binds the logged-in session user at level 0, while Over and Idle clear the
            // card; any other phase leaves the card as it is.
            switch(status) {
                case Playing:
                    currentLevel = 0;
                    bindUser(UserSession.getUser());
                    break;
                case Over:
                case Idle:
                    resetLevel();
                    bindUser(null);
                    break;
            }
        }

        @Override
        public void onClawStateChanged(ClawState state) {
            // A claw Playing state only resets the level without rebinding, so level 0 shows from
            // the next bind onward.
            switch(state) {
                case Playing:
                    currentLevel = 0;
                    break;
            }
        }

        @Override
        public void onRoomUpdated(Room r) {
            // The room's user is shown only while a game is active; a null room or an inactive
            // game shows the placeholder.
            if (r != null) {
                if (GameStateManager.getInstance().isGameActive()) {
                    resetLevel();
                    bindUser(r.user);
                } else {
                    bindUser(null);
                }
            } else {
                bindUser(null);
            }
        }
    };

    public BasePlayerCardView(@NonNull Context context) {
        this(context, null);
    }

    public BasePlayerCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasePlayerCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflation must come before createHolder because the lookups need the inflated layout, and
     * the holder must exist before bindUser touches its views.
     */
    private void init(Context context) {
        inflate(context, requestLayoutId(), this);

        views = createHolder();

        bindUser(GameStateManager.getInstance().getCurrentUser());

        views.rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onCardClick();
            }
        });
        views.rootView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (GameStateManager.getInstance().getRoom() != null) {
                    ToastUtil.show(getContext(), "当前房间号:" + GameStateManager.getInstance().getRoomId());
                }
                // Returning false leaves the long press unconsumed, so the tap handler can still
                // run when the finger lifts.
                return false;
            }
        });
    }

    /**
     * Finds the root, face and name views by id; a layout missing one of them leaves that field
     * null.
     */
    public PlayerCardWidgets createHolder() {
        PlayerCardWidgets views = new PlayerCardWidgets();
        views.rootView = findViewById(R.id.cv_play_card);
        views.faceView = findViewById(R.id.face_iv);
        views.nameView = findViewById(R.id.name_tv);
        return views;
    }

    // 绑定当前玩家，为空时显示占位头像和名字
    private void bindUser(User u) {
        // the activity may be destroyed while still activity binding.
        if(getContext() instanceof Activity && ((Activity)getContext()).isFinishing()) {
            return ;
        }

        // Set before loading because loadAvatar reads the field rather than the argument.
        this.user = u;
        if(user == null) {
            loadAvatar(0);
            views.nameView.setText(R.string.placeholder_name);
        } else {
            loadAvatar(currentLevel);
            views.nameView.setText(u.getNickname());
        }
    }

    public void onCardClick() {
        // The dialog opens only during an active game, only for a viewer who is not the player,
        // and only for a player with a uid above 0; the cast requires the context to be a
        // FragmentActivity.
        if (GameStateManager.getInstance().isGameActive()) {
            if (!GameStateManager.getInstance().isPlayerMode()) {
                User player = GameStateManager.getInstance().getCurrentUser();
                if (player != null && player.uid > 0) {
                    UserCardDialog dialog = new UserCardDialog((FragmentActivity) getContext(), player);
                    dialog.show();
                }
            }
        }
    }

    public void loadAvatar(int level) {
        currentLevel = level;

        if(user == null) {
            ImageLoader.with(getContext())
                    .load(R.mipmap.pic_portrait_player)
                    .placeholder(R.mipmap.pic_portrait_player)
                    .error(R.mipmap.pic_portrait_player)
                    .into(views.faceView);
        } else {
            portraitUrl = user.getMediumPortraitUrl();

            // The medium portrait, loaded at full size, serves as the thumbnail shown while the
            // level avatar loads.
            RequestBuilder<Drawable> backgroundRequest = Glide.with(getContext())
                    .load(portraitUrl)
                    .thumbnail(1.0f)
                    .apply(new RequestOptions().placeholder(R.mipmap.pic_portrait_player)
                            .error(R.mipmap.pic_portrait_player));

            String url = user.getUserAvatarUrl(level);

            // 原始头像
            if(requestLiveType() == LiveType.SecondFloor) {
                // On SecondFloor the raw portrait replaces the level avatar, while the thumbnail
                // stays the medium portrait.
                url = user.getPortrait();
            }

            Glide.with(getContext()).load(url).thumbnail(backgroundRequest)
                    .apply(new RequestOptions().placeholder(R.mipmap.pic_portrait_player).error(R.mipmap.pic_portrait_player))
                    .into(views.faceView);
        }
    }

    private void resetLevel() {
        currentLevel = 0;
    }

    @Override
    public Object createViewHolder() {
        return createHolder();
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebinding on attach picks up any user change made while the card was detached and
        // receiving no callbacks.
        GameStateManager.addListener(roomListener);
        bindUser(GameStateManager.getInstance().getCurrentUser());
    }

    @Override
    protected void onDetachedFromWindow() {
        GameStateManager.removeListener(roomListener);
        super.onDetachedFromWindow();
    }

    public class PlayerCardWidgets {
        public View rootView;
        public ImageView faceView;
        public TextView nameView;
    }

}
