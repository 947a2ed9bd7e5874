/*
 * Hosts the marquee row: a MarqueeView next to an image that pulses horizontally whenever the
 * marquee flips. Messages come either as a full list through updateMessages or one at a time from
 * socket GrantNotify events. Both paths store them in the shared MarqueeDataManager and schedule a
 * MarqueeView refresh one second later. The view subscribes to SocketCenter three seconds after it
 * is attached. On detach it unsubscribes, drops pending runnables and cancels the animation.
 */
package com.cymevio.claw.widget.home;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quararen.util.Logger;
import com.braberex.socket.core.SocketCenter;
import com.braberex.socket.event.Subscribe;
import com.quararen.util.MainHandler;
import com.quararen.util.anim.AnimatorBuilder;
import com.cymevio.claw.R;
import com.cymevio.claw.models.banner.MessageEntity;
import com.cymevio.claw.models.banner.MessageModule;
import com.cymevio.claw.proto.gateway.Msg;
import com.cymevio.claw.widget.danma.DanmakuUtils;

public class MarqueeLinearLayout extends LinearLayout implements MarqueeView.FlipListener{
    private static final String TAG = MarqueeLinearLayout.class.getSimpleName();
    MarqueeView marqueeView;
    ImageView scaleImage;
    private ObjectAnimator scaleAnimator;

    public MarqueeLinearLayout(Context context) {
        this(context,null);
    }
    public MarqueeLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public MarqueeLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        initView(context);
        // Must run after initView, because the animator targets scaleImage, which is only found
        // once the layout has been inflated.
        initAnimator();
    }

    private void initAnimator() {
        // One pulse widens the image from 1 to 1.1 and back over 3 seconds.
        scaleAnimator = AnimatorBuilder.ofFloat(scaleImage,"scaleX",1f,1.1f,1f)
                .duration(3000L)
                .interpolator(new LinearInterpolator())
                .build();
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.view_vlayout_marquee,this);
        marqueeView = findViewById(R.id.marqueeView);
        scaleImage = findViewById(R.id.scale_iv);
        // Every flip of the marquee calls back into onFlip here.
        marqueeView.setScaleListener(this);
    }


    public void updateMessages(MessageModule messageModule) {
        // A null module or a null message list is ignored, and the current marquee content stays
        // as it is.
        if(messageModule != null&&messageModule.getMessageList() != null){
            MarqueeDataManager.getInstance().setMessages(messageModule.getMessageList());
            scheduleFlip();
        }
    }

    public void setItemClickListener(MarqueeView.ItemClickListener listener){
        marqueeView.setOnItemClickListener(listener);
    }


    @Override
    public void onFlip() {
        // A flip that arrives while a pulse is still running is skipped instead of restarting the
        // animation.
        if(!scaleAnimator.isStarted()){
            scaleAnimator.start();
        }
    }

    /**
     * view加载后，延迟3s重新注册消息监听。
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before posting means repeated attaches leave only one pending registration.
        MainHandler.removeCallbacks(refreshRunnable);
        MainHandler.postDelayed(refreshRunnable,3 * 1000L);
    }

    /**
     * 展示礼物抓取的消息
     */
    @Subscribe
    public void onGrantNotify(Msg.GrantNotify notify) {
        if (notify != null) {
            Logger.tag(TAG).log((Object) ("Msg.GrantNotify" + notify.toString()));
            // Only notifications of type 1 or 140 reach the marquee. All others are only logged.
            if (notify.getType() == 1 || notify.getType() == 140) {
                MarqueeDataManager.getInstance().addMessage(toMessageEntity(notify));
                scheduleFlip();
            }
        }
    }

    private void scheduleFlip() {
        // Removing before posting merges bursts: several messages within one second cause a single
        // refreshData call, one second after the last one.
        MainHandler.removeCallbacks(flipRunnable);
        MainHandler.postDelayed(flipRunnable,1000L);
    }


    MessageEntity toMessageEntity(Msg.GrantNotify notify){
        MessageEntity entity = new MessageEntity();
        entity.setRid(notify.getRid());
        entity.setMessage(DanmakuUtils.joinExtTexts(notify));
        // The prize level becomes the coin value, which MarqueeDataManager compares to choose each
        // notice's picture and room.
        entity.setCoin(notify.getWawa().getLevel());
        entity.setPic(notify.getWawa().getPic());
        return entity;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SocketCenter.unregister(this);
        MainHandler.removeCallbacks(flipRunnable);
        // Removing refreshRunnable too keeps a detach that comes within three seconds of attaching
        // from registering the detached view later.
        MainHandler.removeCallbacks(refreshRunnable);
        scaleAnimator.cancel();
    }

    private Runnable refreshRunnable = () -> {
        // Each run drops any earlier registration before registering again.
        SocketCenter.unregister(this);
        SocketCenter.register(this);
    };

    private Runnable flipRunnable = new Runnable() {
        @Override
        public void run() {
            // Rebuilds the flipper from whatever notices the manager holds when this runs.
            marqueeView.refreshData();
        }
    };
}
