/*
 * Plays chat messages as scrolling text across three lanes inside a LinearLayout. addMessage
 * appends to a first-in-first-out queue and calls dispatchPending, which hands the head message to
 * the first lane that is not busy. When a lane's slide animation ends or is cancelled, or its show
 * fails, the lane calls laneIdleListener, which dispatches the next queued message. Each lane owns
 * one inflated item view, marks itself busy with a view tag, and slides that view from the right
 * edge of this view to just past its left edge. The queue and history lists are dropped on detach
 * and recreated on attach.
 */
package com.cymevio.claw.ui.live.danmaku;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.support.annotation.UiThread;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonix.lib.sdk.bean.WwUser;
import com.prinonix.lib.sdk.bean.danmaku.WwChatMessage;
import com.cymevio.claw.R;
import com.cymevio.claw.text.TextStyleBuilder;

import java.util.ArrayList;
import java.util.LinkedList;

public class ClawSimpleDanmakuView extends LinearLayout {

    /**
     * Every occurrence of this marker in a message's plain text is replaced by the mention prefix
     * plus the nickname of the message's first mentioned user.
     */
    public static final String MENTION_PLACEHOLDER = "\u03ad\u043b";
    public static final String MENTION_PREFIX = "@";
    private static final String LOG_TAG = "SimpleDanmakuView";
    private DanmakuLane firstLane;
    private DanmakuLane secondLane;
    private DanmakuLane thirdLane;
    /**
     * Messages waiting for a free lane, oldest first; null while detached, which makes addMessage
     * discard incoming messages.
     */
    private LinkedList<WwChatMessage> pendingMessages = new LinkedList<>();
    private ArrayList<WwChatMessage> messageHistory = new ArrayList<>();
    /**
     * Shared by all three lanes: each time any lane becomes idle, at most one queued message is
     * dispatched.
     */
    private DanmakuLane.OnLaneIdleListener laneIdleListener = lane -> {
        dispatchPending();
    };

    public ClawSimpleDanmakuView(Context context) {
        this(context, null);
    }

    public ClawSimpleDanmakuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClawSimpleDanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLanes();
    }

    private void initLanes(){
        firstLane = new DanmakuLane(getContext(),this);
        secondLane = new DanmakuLane(getContext(),this);
        thirdLane = new DanmakuLane(getContext(),this);

        firstLane.setListener(laneIdleListener);
        secondLane.setListener(laneIdleListener);
        thirdLane.setListener(laneIdleListener);

        // Lanes are added in reverse, so the third lane is child 0 and the first lane, which
        // dispatchPending fills first, is the last child.
        thirdLane.attachTo(this);
        secondLane.attachTo(this);
        firstLane.attachTo(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Integer.MAX_VALUE as the parent spec is far larger than any screen, so each item view is
        // measured without this view's width as a cap; startAnimation uses that width to slide
        // long messages fully off screen.
        measureChild(firstLane.itemView,Integer.MAX_VALUE,Integer.MAX_VALUE);
        measureChild(secondLane.itemView,Integer.MAX_VALUE,Integer.MAX_VALUE);
        measureChild(thirdLane.itemView,Integer.MAX_VALUE,Integer.MAX_VALUE);
    }

    // Hands the oldest queued message to the first lane that is not playing
    private void dispatchPending(){
        // Only one message is placed per call, so a backlog drains one message each time a lane
        // reports idle; with all lanes busy, nothing is removed.
        if (pendingMessages != null && pendingMessages.size() > 0) {
            WwChatMessage message = pendingMessages.getFirst();
            if (!firstLane.isBusy()) {
                firstLane.show(message);
                pendingMessages.removeFirst();
            } else if (!secondLane.isBusy()) {
                secondLane.show(message);
                pendingMessages.removeFirst();
            } else if (!thirdLane.isBusy()) {
                thirdLane.show(message);
                pendingMessages.removeFirst();
            }
        }
    }

    @UiThread
    public void addMessage(WwChatMessage msg){
        // After onDetachedFromWindow the queue is null, so messages arriving before reattachment
        // are dropped rather than queued.
        if (pendingMessages == null) {
            return;
        }
        pendingMessages.add(msg);
        dispatchPending();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (pendingMessages == null) {
            pendingMessages = new LinkedList<>();
        }
        if (messageHistory == null) {
            messageHistory = new ArrayList<>();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        messageHistory.clear();
        pendingMessages.clear();
        // Nulling the lists keeps addMessage and dispatchPending away from them until
        // onAttachedToWindow recreates them.
        pendingMessages = null;
        messageHistory = null;
    }

    public static class DanmakuLane {

        private View itemView;
        private ViewGroup container;
        private WwChatMessage currentMessage;
        private interface OnLaneIdleListener{
            void onLaneIdle(DanmakuLane lane);
        }

        private Context context;
        private TextView contentView;
        private OnLaneIdleListener listener;

        private DanmakuLane(Context context,ViewGroup container){
            this.container = container;
            this.context = context;
            this.itemView = LayoutInflater.from(context).inflate(R.layout.claw_view_item_danmaku,container,false);
            this.contentView = (TextView)itemView.findViewById(R.id.content);
        }

        public void setListener(OnLaneIdleListener listener) {
            this.listener = listener;
        }

        private void attachTo(ViewGroup parent){
            parent.addView(itemView);
        }

        // A lane is busy while its view carries a tag
        private boolean isBusy(){
            return itemView.getTag() != null;
        }

        private void show(WwChatMessage msg){
            currentMessage = msg;
            try {
                // Html.fromHtml strips markup, so only plain text is shown and searched for the
                // placeholder.
                String content = Html.fromHtml(msg.getContent()).toString();

                if (msg.getMentions() != null && !msg.getMentions().isEmpty() && content.contains(MENTION_PLACEHOLDER)
                        ){
                    String mention;
                    WwUser user = (WwUser) msg.getMentions().get(0);
                    mention = user.getNickName();
                    // Only the first mention is used, and replace swaps every occurrence; a first
                    // mention with nickname abc turns each placeholder into @abc, and an empty
                    // nickname leaves just @.
                    mention =  MENTION_PREFIX + (TextUtils.isEmpty(mention) ? "" : mention);
                    content = content.replace(MENTION_PLACEHOLDER, mention);

                }

                CharSequence nicknameAndContent = new TextStyleBuilder.Builder(context)
                        .append(msg.getFromUser().getNickName() + "\uff1a")
                        .append(content)
                        .build();
                contentView.setText(nicknameAndContent);
                // The lane is marked busy here rather than when the animation starts, so
                // dispatchPending skips it during the 50 ms delay below.
                itemView.setTag("playing");
                // The delay gives a layout pass time to run after setText, since startAnimation
                // reads itemView.getWidth() for the slide distance and duration.
                container.postDelayed(()->startAnimation(),50);
            }catch (Exception e){
                Log.w(LOG_TAG, "Failed to show message", e);
                // Any failure, such as a null sender, frees the lane. The idle callback is posted,
                // not called, because show runs inside dispatchPending before removeFirst; a
                // direct call would hand the same failing head message to this lane again and
                // recurse, while posting lets removeFirst drop it first.
                itemView.setTag(null);
                if (listener != null) {
                    container.post(() -> listener.onLaneIdle(DanmakuLane.this));
                }
            }
        }

        private TimeInterpolator interpolator = new LinearInterpolator();

        private void startAnimation(){
            itemView.setVisibility(View.VISIBLE);
            // The view starts just past the container's right edge and ends at minus its own
            // width, fully past the left edge.
            itemView.setTranslationX(container.getWidth());
            // Duration is 15 ms per dp travelled, and the linear interpolator keeps the speed
            // constant; e.g. a 1080 px container, a 420 px item and density 3 give 1500 px, 500
            // dp, 7500 ms.
            itemView.animate().setListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    itemView.setVisibility(View.VISIBLE);
                    itemView.setLayerType(View.LAYER_TYPE_HARDWARE,null);
                    itemView.setTag("playing");
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // End and cancel both reset the view off screen and clear the tag before
                    // notifying, so the lane already counts as free when the listener dispatches
                    // the next message.
                    itemView.setVisibility(View.INVISIBLE);
                    itemView.setLayerType(View.LAYER_TYPE_NONE,null);
                    itemView.setTranslationX(container.getWidth());
                    itemView.setTag(null);
                    if(listener != null) {
                        listener.onLaneIdle(DanmakuLane.this);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    itemView.setVisibility(View.INVISIBLE);
                    itemView.setLayerType(View.LAYER_TYPE_NONE,null);
                    itemView.setTranslationX(container.getWidth());
                    itemView.setTag(null);
                    if(listener != null) {
                        listener.onLaneIdle(DanmakuLane.this);
                    }
                }
            }).setInterpolator(interpolator).translationX(-(itemView.getWidth())).setDuration(pxToDp(container.getWidth()+ itemView.getWidth())*15).start();
        }

        private int pxToDp(int px){
            float scale = itemView.getContext().getResources().getDisplayMetrics().density;
            return (int) (px / scale);
        }
    }
}
