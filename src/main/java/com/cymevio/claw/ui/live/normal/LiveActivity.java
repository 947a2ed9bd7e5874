/*
 * Runs the live room screen for normal rooms on top of the shared base live activity. It can be
 * started from a full room object or from a room id alone. When the base class builds its view
 * holder, this class also binds the doll title views, and it fills them each time room info is
 * refreshed. Entering a doll plays a two-stage zoom on the title image, then shrinks it back and
 * fades out the big doll layout. It also handles the "live" group's open_music and stop_music
 * events by starting or pausing the inherited music player.
 */
package com.cymevio.claw.ui.live.normal;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.braberex.nexus.eventstream.Event;
import com.braberex.nexus.eventstream.annotation.Subscribe;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cymevio.claw.utils.UrlUtils;
import com.cymevio.base.util.JsonUtil;
import com.cymevio.claw.R;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.ui.live.GameStateManager;
import com.cymevio.claw.ui.live.LiveType;
import com.cymevio.claw.ui.live.base.BaseLiveActivity;
import com.cymevio.claw.ui.live.base.dolldetail.BaseDollFragment;

public class LiveActivity extends BaseLiveActivity {

    private FrameLayout bigDollLayout;
    private TextView titleTextView;
    private ImageView titleImageView;

    /**
     * Sends the whole room serialized to JSON under the "room_info" extra. The id-only overload
     * below uses a separate "room_id" extra instead, so the two entry paths differ by which extra
     * is present.
     */
    public static void start(Context context, Room room) {
        Intent i = new Intent(context, LiveActivity.class);
        i.putExtra("room_info", JsonUtil.toJson(room));
        context.startActivity(i);
    }

    public static void start(Context context, int id) {
        Intent i = new Intent(context, LiveActivity.class);
        i.putExtra("room_id", id);
        context.startActivity(i);
    }



    @Override
    public LiveType requestLiveType() {
        return LiveType.Normal;
    }


    @Override
    public int requestLayoutId() {
        return R.layout.activity_live;
    }


    /**
     * The title views are looked up before delegating to the base, so these fields are already set
     * when the base builds its view holder.
     */
    @Override
    public ViewHolder createViewHolder() {

        bigDollLayout = findViewById(R.id.layout_big_doll);
        titleTextView = findViewById(R.id.tv_doll_title);
        titleImageView = findViewById(R.id.iv_doll_title);
        // A tap switches pages only when GameStateManager does not report player mode. In player
        // mode the tap does nothing.
        titleImageView.setOnClickListener(v -> {
            if (!GameStateManager.getInstance().isPlayerMode()) {
                viewHolder.pageSwitchLayout.switchPage();
            }
        });
        return super.createViewHolder();
    }



    @Override
    protected BaseDollFragment newDollFragment(int wawaId,int dollRoomId) {
        return DollFragment.newInstance(wawaId,dollRoomId);
    }

    
    @Override
    public void refreshRoomInfo(Room room) {
        super.refreshRoomInfo(room);
        // Glide.with throws on a destroyed activity, so finished and destroyed activities are
        // skipped. A room without a doll is also skipped, because both the name and the image come
        // from room.wawa.
        if (!isFinishing() && !isDestroyed() && room != null && room.wawa != null) {
            titleTextView.setText(room.wawa.getName());
            // The image path in room.wawa.shard is resolved through UrlUtils and decoded in full
            // ARGB_8888 rather than a lower-depth format. A SimpleTarget is used, so the loaded
            // drawable is set on the title image by hand in onResourceReady.
            Glide.with(getActivityContext())
                    .load(UrlUtils.resolveImageUrl(room.wawa.shard))
                    .apply(new RequestOptions()
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .error(R.drawable.ic_wawa_cover_default))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> glideAnimation) {
                            titleImageView.setImageDrawable(resource);
                        }
                    });
        }
    }

    /**
     * 显示进入娃娃动画
     */
    @Override
    protected void showEnterDollAnim() {
        super.showEnterDollAnim();
        // Only isFinishing is checked here, unlike refreshRoomInfo, which also checks isDestroyed.
        if (!isFinishing()) {
            bigDollLayout.setVisibility(View.VISIBLE);
            titleImageView.setVisibility(View.VISIBLE);
            // Posting to bigDollLayout runs the chain after the views just made visible are
            // handled on the next pass. The timing goes: scale to 3.6 over 700 ms, settle to 3.2
            // over 500 ms, then shrink to 1 over 450 ms, for 1650 ms in all.
            bigDollLayout.post(() -> titleImageView.animate()
                    .scaleX(3.6F)
                    .scaleY(3.6F)
                    .setDuration(700)
                    .withEndAction(() -> titleImageView.animate()
                            .scaleX(3.2F)
                            .scaleY(3.2F)
                            .setDuration(500)
                            .withEndAction(() -> {
                                // Both views return to scale 1 and translationY 0 together. Only
                                // bigDollLayout fades to alpha 0, so the title image stays visible
                                // at normal size.
                                bigDollLayout.animate()
                                        .scaleX(1F)
                                        .scaleY(1F)
                                        .translationY(0)
                                        .alpha(0F)
                                        .setDuration(450)
                                        .start();
                                titleImageView.animate()
                                        .scaleX(1F)
                                        .scaleY(1F)
                                        .translationY(0)
                                        .setDuration(450)
                                        .start();
                            })
                            .start())
                    .start());
        }
    }

    /**
     * Subscribed in the "live" group under this name. Returning true reports the event as handled.
     * musicPlayerHelper is inherited and may be null, in which case nothing is started.
     */
    @Subscribe(name = "open_music", group = "live")
    public boolean openMusic() {
        if (musicPlayerHelper != null) {
            musicPlayerHelper.start();
        }
        return true;
    }

    @Subscribe(name = "stop_music", group = "live")
    public boolean stopMusic() {
        if (musicPlayerHelper != null) {
            musicPlayerHelper.pause();
        }
        return true;
    }

    /**
     * Matching relies on Event.equals comparing the group and name given to the constructor. The
     * two music events return true without reaching super, and every other event gets the base
     * class's result.
     */
    @Override
    public boolean onEvent(Event event) {
        // music events are consumed here, everything else goes to the base class
        return !event.equals(new Event<>("live", "open_music"))
                && !event.equals(new Event<>("live", "stop_music")) ? super.onEvent(event) : true;
    }

}
