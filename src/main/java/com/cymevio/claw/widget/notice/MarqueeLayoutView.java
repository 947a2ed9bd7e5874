/*
 * Shows grant notices one at a time in a banner that drops in, holds, swaps its text in place
 * while more notices wait, then rises away. showNotice either starts the banner's in animation or
 * queues the notify while animating is set. The in animation's end, the text view's out and in
 * finished callbacks and the two Runnables then work through the queue, each step waiting
 * scrollDelay. For each shown notify, updateUserInfo sets the level background, text gradient,
 * horizontal scroll and avatar, and startScroll sets scrollDelay from the text width. The banner's
 * out animation ends the cycle by hiding the view and clearing animating; a press on the banner
 * asks MarqueePresenter to load a room, which comes back through openRoom.
 */
package com.cymevio.claw.widget.notice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.quararen.base.ActivityHandler;
import com.quararen.image.ImageLoader;
import com.quararen.util.DensityUtil;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.databinding.ItemMarqueeBinding;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.proto.gateway.Msg;
import com.cymevio.claw.ui.live.normal.LiveActivity;
import com.cymevio.claw.ui.live.pinball.PinballGameActivity;
import com.cymevio.claw.utils.UrlUtils;
import com.cymevio.claw.utils.gradient.LevelResources;
import com.cymevio.claw.widget.danma.DanmakuUtils;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class MarqueeLayoutView extends FrameLayout implements MarqueeContract.View2{
    /**
     * Hold time of 3222 ms before moving on from a notice whose text fits; startScroll uses a
     * width-based value for long text instead.
     */
    private static final long DEFAULT_DELAY=2222+1000;
    private static final String TAG = MarqueeLayoutView.class.getSimpleName();

    private ItemMarqueeBinding binding;
    /**
     * Text built from currentNotify; it is what the text view shows on the next normal, out or in
     * step.
     */
    private String currentText = null;
    private Msg.GrantNotify currentNotify;
    /**
     * Notifies that arrive while a cycle is running; they are polled one at a time when the text
     * view finishes sliding out.
     */
    private Queue<Msg.GrantNotify> pendingNotifies = new ConcurrentLinkedQueue<>();
    /**
     * True from the showNotice that starts the banner until the banner's out animation ends or the
     * view is detached; getAndSet lets only the first caller start the in animation.
     */
    private AtomicBoolean animating = new AtomicBoolean(false);
    private AnimatorSet inAnimator;
    private AnimatorSet outAnimator;
    /**
     * Wait before each next step of the cycle; startScroll resets it per notice, so it keeps the
     * last value when updateUserInfo returns early.
     */
    private long  scrollDelay=DEFAULT_DELAY;
    private MarqueePresenter presenter;
    private LinearInterpolator linearInterpolator;
    /**
     * Reported by isShowing; true from the banner's in start or any text swap until the banner's
     * out animation starts.
     */
    private boolean showing=false;
    public MarqueeLayoutView(Context context) {
        this(context,null);
    }

    public MarqueeLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MarqueeLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        pendingNotifies=new ArrayDeque<>();
    }

    private void init(Context context){
        // Starts hidden; showNotice makes it visible and the banner's out animation hides it
        // again.
        setVisibility(GONE);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = ItemMarqueeBinding.inflate(inflater, this, true);
        presenter=new MarqueePresenter();
        // The presenter holds this view so that fetchRoom can call back into openRoom.
        presenter.attach(this);
        initInAnimation(context);
        initOutAnimation(context);
        initCallbacks(context);
    }

    public MarqueePresenter getPresenter() {
        return presenter;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean dispatchTouchEvent;
        // Only a press counts: on ACTION_DOWN over a notify whose action is 1, the room with its
        // rid is fetched; the event is still passed to super in every branch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (currentNotify == null) {
                dispatchTouchEvent = super.dispatchTouchEvent(ev);
            } else {
                if (presenter != null && currentNotify.getAction() == 1) {
                    presenter.fetchRoom(currentNotify.getRid());
                }
                dispatchTouchEvent= super.dispatchTouchEvent(ev);
            }
        } else {
            dispatchTouchEvent = super.dispatchTouchEvent(ev);
        }
        return dispatchTouchEvent;
    }

    /**
     * 进入动画
     */
    private void initInAnimation(Context context){
        // The banner drops from 23 dp above its rest position while fading in, both over
        // IN_DURATION.
        ObjectAnimator inYAnimator = ObjectAnimator.ofFloat(this, "translationY", -DensityUtil.dp2px(23), 0);
        inYAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        ObjectAnimator inAlphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0, 1);
        inAnimator = new AnimatorSet();
       inAnimator.play(inYAnimator).with(inAlphaAnimator);
        inAnimator.setDuration(IN_DURATION);
        inAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Sets the first notice's text without the text view's slide, and loads its level
                // styling and avatar.
                showNormalText();
                showing=true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // With an empty queue, wait scrollDelay and then either start the text swap if a
                // notify arrived in the meantime or lift the banner away; otherwise go to the text
                // swap after the same wait.
                if (pendingNotifies.isEmpty()) {
                    postDelayed(()->{
                        if (!pendingNotifies.isEmpty()) {
                            showOutText();
                        } else if (!outAnimator.isStarted()) {
                            outAnimator.start();
                        }
                    }, scrollDelay);
                } else {
                    postDelayed(showOutTextRunnable, scrollDelay);
                }
            }
        });
    }

    /**
     * 退出动画
     */
    private void initOutAnimation(Context context){
        // Reverse of the in animation: the banner rises 23 dp and fades out over OUT_DURATION.
        ObjectAnimator outYAnimator = ObjectAnimator.ofFloat(this, "translationY", 0, -DensityUtil.dp2px(23));
        outYAnimator.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator outAlphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1, 0);
        outAnimator = new AnimatorSet();
        outAnimator.play(outYAnimator).with(outAlphaAnimator);
        outAnimator.setDuration(OUT_DURATION);
        outAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //outAnimator 为最后执行结束动画的动作的时候，进行可见判断
                setVisibility(GONE);
                // Clearing this lets the next showNotice start a fresh cycle instead of being
                // queued.
                animating.set(false);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                showing=false;
            }
        });
    }

    private void initCallbacks(Context context){
        // Runs after the old text has slid out. With nothing queued it waits and then tries to
        // close. Otherwise it takes the next notify and slides that notify's text in, which also
        // restyles the banner.
        binding.marqueeText.setOnOutFinishedCallback(() -> {
            if (pendingNotifies.isEmpty()) {
                postDelayed(restoreOutRunnable, scrollDelay);
            } else {
                currentNotify = pendingNotifies.poll();
                currentText = presenter.buildText(currentNotify);
                showInText();
            }
        });
        // After new text has slid in, hold for scrollDelay, then either close or slide the text
        // out for the next queued notify.
        binding.marqueeText.setOnInFinishedCallback(() -> {
            if (pendingNotifies.isEmpty()) {
                postDelayed(restoreOutRunnable, scrollDelay);
            } else {
                postDelayed(showOutTextRunnable, scrollDelay);
            }
        });
    }

    public boolean isShowing(){
        return showing;
    }

    public void showNotice(Msg.GrantNotify notify){
        //判断传入的 notify 是否 正常 ,Msg 返回奖品必须要有
        if(notify.getExtList()==null||notify.getExtList().isEmpty()){
            return;
        }
        // The view is made visible before the animating check, so a queued notify also keeps the
        // banner visible.
        setVisibility(VISIBLE);
        // Example: a first notify with animating false builds its text and starts the banner; a
        // second one that arrives during that cycle sees true and is queued for the text swap.
        if(!animating.getAndSet(true)){
            currentText =presenter.buildText(notify);
            currentNotify=notify;
            inAnimator.start();
        }else{
            pendingNotifies.add(notify);
        }
    }

    private void setTxtShader(int level){
        // The gradient is sized from the current text's width, so currentText must be set before
        // this runs.
        Shader shader= presenter.createGradient(binding.marqueeText.getPaint(),level,currentText);
        binding.marqueeText.getPaint().setShader(shader);
    }

    private void updateUserInfo(){
        // Styling is skipped when the host activity is destroyed, or there is no notify, or the
        // notify has no wawa; scrollDelay and the views then keep their previous values.
        if(getContext()==null||((ActivityHandler)getContext()).isDestroyed()||currentNotify==null) {
            return;
        }
        if(currentNotify.getWawa()==null){
            return;
        }
        int level=currentNotify.getWawa().getLevel();
        binding.getRoot().setBackgroundResource(presenter.getLevelBackground(level));
        //设置Text 渐变
        setTxtShader(level);
        //设置滚动速度
        startScroll();
        //如果头像存在则显示
        Msg.User  user= DanmakuUtils.findUser(currentNotify);
         if(user!=null){
             ImageLoader.with(this).load(UrlUtils.toMediumImageUrl(user.getPortrait())).placeholder(R.mipmap.pic_portrait).error(R.mipmap.pic_portrait).thumbnail(0.1f).into(binding.avatar);
             // A rank of 1 or more shows the speaker icon for that rank and the level name; a
             // lower rank hides both.
             int rank = AppConfigManager.getInstance().getRankForLevel(user.getLevel());
             if(rank>=1){
                 binding.speakerIcon.setVisibility(VISIBLE);
                 binding.titleTv.setVisibility(VISIBLE);
                 binding.speakerIcon.setImageResource(LevelResources.getInstance().getLevelDrawable(rank));
                binding.titleTv.setText(AppConfigManager.getInstance().getLevelName(user.getLevel()));
             }else{
                 binding.speakerIcon.setVisibility(GONE);
                 binding.titleTv.setVisibility(GONE);
             }
         }
    }
    private void startScroll(){
        // Text narrower than 216 dp stays still and uses the default hold; wider text scrolls once
        // from right to left while the hold lasts as long as the scroll.
        float textWidth = DensityUtil.getTextWidth(binding.marqueeText.getPaint(),currentText);
        int maxWidth = DensityUtil.dp2px(216);
        if (textWidth < maxWidth) {
            scrollDelay = DEFAULT_DELAY;
            binding.marqueeText.setTranslationX(0);
        } else {
            // Example: a width of 600 px with dp2px(216) at 432 gives scrollDelay 2400 ms, a start
            // offset of 216 px and an end at -300 px minus 8 dp, beginning 500 ms later.
            scrollDelay = (int) (textWidth * 4);
            binding.marqueeText.setTranslationX(maxWidth / 2);
            if (linearInterpolator == null) {
                linearInterpolator = new LinearInterpolator();
            }
            binding.marqueeText.animate().setInterpolator(linearInterpolator).translationX(-textWidth / 2 - DensityUtil.dp2px(8)).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            }).setDuration(scrollDelay).setStartDelay(500).start();
        }
    }

    private void showNormalText(){
        // Null text, meaning nothing has been built yet, leaves the text view and the banner
        // styling untouched.
        if (currentText != null) {
            binding.marqueeText.setNormalText(currentText);
            updateUserInfo();
        }
    }

    private void showOutText(){
        if(currentText!=null){
            // This starts only the slide-out; the switch to the next notify happens in the
            // out-finished callback.
            showing=true;
            binding.marqueeText.setOutText(currentText);
        }
    }

    private void showInText(){
        if(currentText!=null){
            // Also restyles for the new currentNotify, which the out-finished callback sets just
            // before this runs.
            showing=true;
            binding.marqueeText.setInText(currentText);
            updateUserInfo();
        }
    }

    /**
     * Posted when a hold ends with an empty queue: if a notify came in during the wait the swap
     * continues, otherwise the banner leaves.
     */
    private Runnable restoreOutRunnable = new Runnable() {

        @Override
        public void run() {
            if(!pendingNotifies.isEmpty()){
                showOutText();
            }else if(!outAnimator.isStarted()){
                outAnimator.start();
            }
        }
    };

    /**
     * Kept as a field so onDetachedFromWindow can remove it if it is still posted.
     */
    private Runnable showOutTextRunnable = ()->showOutText();

    @Override
    protected void onDetachedFromWindow() {
        // Stops both banner animators and the posted steps, and clears animating, so a reattached
        // view starts hidden with no cycle running.
        if(outAnimator!=null){
            outAnimator.cancel();
        }
        if(inAnimator!=null){
            inAnimator.cancel();
        }
        setVisibility(GONE);
        animating.set(false);
        removeCallbacks(restoreOutRunnable);
        removeCallbacks(showOutTextRunnable);
        super.onDetachedFromWindow();
        clearAnimation();
        linearInterpolator=null;
    }

    private static final int IN_DURATION=888;
    private static final int OUT_DURATION=1000;
    @Override
    public void openRoom(Room room) {
        // Rooms that are null or have an id of 0 or less are ignored; pinball rooms open their own
        // screen.
        if (room != null && room.id > 0) {
            if (room.isPinBallRoom()) {
                PinballGameActivity.launch(getContext(), room);
            } else {
                LiveActivity.start(getContext(), room);
            }
        }
    }

    @Override
    public ActivityHandler getActivityHandler() {
        // The presenter uses this handler for its error toast, so the host context has to
        // implement ActivityHandler or this throws.
        if(!(getContext() instanceof ActivityHandler)){
            throw new IllegalArgumentException("you must implement IActivityHandler");
        }else {
            return (ActivityHandler) getContext();
        }
    }
}
