/*
 * Plays scrolling chat lines and notices across this layout. Three reusable DanmakuItem lanes
 * share one FIFO queue of DanmakuModel, and one NoticeItem lane serves a queue of Msg.GrantNotify.
 * addDanmaku and addNotice enqueue and then try to drain, and a drain hands the queue head to the
 * first idle lane. When a lane's slide ends or is cancelled, its listener drains again, so queued
 * items flow out one per freed lane. A lane counts as busy while its view carries a tag, which is
 * set when content is bound and cleared when the slide stops.
 */
package com.cymevio.claw.widget.danma;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quararen.image.ImageLoader;
import com.quararen.util.ClickGuard;
import com.quararen.util.Logger;
import com.cymevio.base.event.EventBusTop;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.data.CountValue;
import com.cymevio.claw.models.DanmakuModel;
import com.cymevio.claw.models.user.User;
import com.cymevio.claw.proto.gateway.Msg;
import com.cymevio.claw.utils.DrawableUtils;
import com.cymevio.claw.utils.SpanUtils;
import com.cymevio.claw.utils.UrlUtils;
import com.cymevio.claw.utils.UserConverter;
import com.cymevio.claw.utils.events.UserHolder;
import com.cymevio.claw.utils.gradient.LevelResources;

import java.util.LinkedList;

import la.shanggou.live.widget.FinalCircleImageView;

public class SimpleDanmakuView extends LinearLayout {
    private static final String TAG = "SimpleDanmakuView";

    /**
     * Lanes are filled in the fixed priority A, then B, then C.
     */
    private DanmakuItem danmakuItemA, danmakuItemB, danmakuItemC;
    /**
     * Shared by all three lanes: whichever lane finishes triggers a drain, and that drain may fill
     * any idle lane, not only the one that just freed.
     */
    private DanmakuItem.DanmakuFreeListener danmakuFreeListener = item -> drainDanmakus();
    /**
     * Pending chat lines in arrival order; the head is removed only after a lane accepts it.
     */
    private LinkedList<DanmakuModel> danmakuQueue = new LinkedList<>();

    private NoticeItem noticeItem;
    private NoticeItem.NoticeFreeListener noticeFreeListener = notice -> drainNotices();
    /**
     * Pending notices in arrival order, drained one at a time into the single notice lane.
     */
    private LinkedList<Msg.GrantNotify> noticeQueue = new LinkedList<>();
    private LinkedList<Msg.GrantNotify> spareNoticeQueue = new LinkedList<>();

    public SimpleDanmakuView(Context context) {
        this(context, null);
    }

    public SimpleDanmakuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleDanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Creates the four lanes and wires their free listeners before attaching them, so a lane can
     * report finishing as soon as it shows content.
     */
    private void init() {
        danmakuItemA = new DanmakuItem(getContext(), this);
        danmakuItemB = new DanmakuItem(getContext(), this);
        danmakuItemC = new DanmakuItem(getContext(), this);
        noticeItem = new NoticeItem(getContext(), this);

        danmakuItemA.setListener(danmakuFreeListener);
        danmakuItemB.setListener(danmakuFreeListener);
        danmakuItemC.setListener(danmakuFreeListener);
        noticeItem.setListener(noticeFreeListener);

        // Children are added in the order notice, C, B, A, so the notice view comes first in the
        // layout and lane A last.
        noticeItem.attachTo(this);
        danmakuItemC.attachTo(this);
        danmakuItemB.attachTo(this);
        danmakuItemA.attachTo(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each item view is measured again after the normal pass, with Integer.MAX_VALUE passed as
        // both parent specs instead of the specs this layout received.
        measureChild(danmakuItemA.view, Integer.MAX_VALUE, Integer.MAX_VALUE);
        measureChild(danmakuItemB.view, Integer.MAX_VALUE, Integer.MAX_VALUE);
        measureChild(danmakuItemC.view, Integer.MAX_VALUE, Integer.MAX_VALUE);
        measureChild(noticeItem.view, Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    /**
     * Shows at most one notice per call, and only when the notice lane is idle. Otherwise the
     * notice stays at the head until that lane's finish callback drains again.
     */
    private void drainNotices() {
        if (noticeQueue == null || noticeQueue.isEmpty()) {
            return;
        }

        // The head is peeked rather than polled, so a busy lane leaves it queued. Once showNotice
        // returns, the notice is removed even if binding failed inside it.
        Msg.GrantNotify notice = noticeQueue.getFirst();
        if (!noticeItem.isPlaying()) {
            noticeItem.showNotice(notice);
            noticeQueue.removeFirst();
        }
    }

    /**
     * Places at most one model per call. For example, with A playing and B idle the head goes to B
     * and is removed; with all three playing nothing changes, and the model waits for the next
     * finish callback.
     */
    private void drainDanmakus() {
        Logger.log(TAG, "checkFree");
        if (danmakuQueue == null || danmakuQueue.size() <= 0) {
            return;
        }

        DanmakuModel danmaku = danmakuQueue.getFirst();
        if (!danmakuItemA.isPlaying()) {
            danmakuItemA.showDanmaku(danmaku);
            danmakuQueue.removeFirst();
        } else if (!danmakuItemB.isPlaying()) {
            danmakuItemB.showDanmaku(danmaku);
            danmakuQueue.removeFirst();
        } else if (!danmakuItemC.isPlaying()) {
            danmakuItemC.showDanmaku(danmaku);
            danmakuQueue.removeFirst();
        }
    }

    @UiThread
    public void addDanmaku(DanmakuModel danmaku) {
        danmakuQueue.add(danmaku);
        drainDanmakus();
    }

    @UiThread
    public void addNotice(Msg.GrantNotify notice) {
        noticeQueue.add(notice);
        drainNotices();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (danmakuQueue != null) {
            danmakuQueue.clear();
        }
        if (noticeQueue != null) {
            noticeQueue.clear();
        }
        if (spareNoticeQueue != null) {
            spareNoticeQueue.clear();
        }
    }


    /**
     * One reusable lane: a single inflated row whose TextView is rebound for each chat line and
     * slid across the container.
     */
    public static class DanmakuItem {

        private interface DanmakuFreeListener {
            void onItemFinished(DanmakuItem item);
        }

        private TimeInterpolator interpolator = new LinearInterpolator();
        private DanmakuModel danmaku;
        private Context context;
        private ViewGroup container;
        private View view;
        private TextView contentText;
        private DanmakuFreeListener listener;

        private DanmakuItem(Context context, ViewGroup container) {
            this.container = container;
            this.context = context;
            // Inflated with attachToRoot false, so the row joins the container only through
            // attachTo.
            this.view = LayoutInflater.from(context).inflate(R.layout.view_item_danmaku, container, false);
            contentText = view.findViewById(R.id.content);

            // Tapping posts a UserHolder built from the sender's uid and nickname. Nothing is
            // posted when the current model or its user is null.
            contentText.setOnClickListener(v -> {
                if (danmaku != null && danmaku.user != null) {
                    User user = new User(danmaku.user.getUid(), danmaku.user.getNickname());
                    EventBusTop.getDefault().post(new UserHolder(user));
                }
            });
        }

        public void setListener(DanmakuFreeListener listener) {
            this.listener = listener;
        }

        private void attachTo(ViewGroup container) {
            container.addView(view);
        }

        /**
         * The tag is set in showDanmaku before the 50 ms delay, so a drain in that gap cannot hand
         * this lane a second model.
         */
        private boolean isPlaying() {
            return view.getTag() != null;
        }

        private void showDanmaku(DanmakuModel danmaku) {
            Logger.log(TAG, "showDanmaku + " + danmaku);
            this.danmaku = danmaku;
            try {
                String text = buildText(danmaku);
                String prefix = "";
                // Type 0 lines get the sender's nickname as a prefix, so nickname nick and text hi
                // render as "nick: hi". A null user here throws and takes the catch path below.
                if (danmaku.type == 0) {
                    prefix += danmaku.user.getNickname() + ": ";
                }
                CharSequence spanned = new SpanUtils.SpanBuilder(context)
                        .appendText(prefix)
                        .appendText(text)
                        .build();

                contentText.setText(spanned);
                view.setTag("playing");

                // Deferred by 50 ms through the container's message queue, while the tag set above
                // keeps the lane marked busy.
                container.postDelayed(() -> {
                    startAnimation();
                }, 50);
            } catch (Exception e) {
                Logger.log(TAG, "showDanmaku Exception");
                if (listener != null) {
                    container.post(() -> listener.onItemFinished(DanmakuItem.this));
                }
            }
        }

        private String buildText(DanmakuModel danmaku) {
            String content = Html.fromHtml(danmaku.content).toString();
            if (danmaku.mentions != null && !danmaku.mentions.isEmpty() && content.contains("\u03ad\u043b")) {
                String nick = danmaku.mentions.get(0).getNickname();
                if (TextUtils.isEmpty(nick)) {
                    nick = "";
                }

                content = content.replace("\u03ad\u043b", "@" + nick);
            }
            return content;
        }

        private boolean isMentioned(DanmakuModel danmaku) {
            return danmaku.mentions != null &&
                    danmaku.mentions.contains(UserConverter.toProto(UserSession.getUser()));
        }

        /**
         * Slides at constant speed from translationX equal to the container width, just past its
         * right edge, to minus the view width, fully past the left edge. Duration is 15 ms per dp
         * travelled: a 1080 px container plus a 300 px view at density 3.0 gives 460 dp, so 6900
         * ms.
         */
        private void startAnimation() {
            view.setVisibility(View.VISIBLE);
            view.setTranslationX(container.getWidth());
            view.animate()
                    .setListener(new AnimatorListenerAdapter() {
                        // Cancel and end reset the lane the same way: hide the view, drop the
                        // hardware layer, park it off the right edge, clear the busy tag, then
                        // notify so the next queued model can drain.
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            super.onAnimationCancel(animation);
                            view.setVisibility(View.INVISIBLE);
                            view.setLayerType(View.LAYER_TYPE_NONE, null);
                            view.setTranslationX(container.getWidth());
                            view.setTag(null);
                            if (DanmakuItem.this.listener != null) {
                                DanmakuItem.this.listener.onItemFinished(DanmakuItem.this);
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            view.setVisibility(View.INVISIBLE);
                            view.setLayerType(View.LAYER_TYPE_NONE, null);
                            view.setTranslationX(container.getWidth());
                            view.setTag(null);
                            if (DanmakuItem.this.listener != null) {
                                DanmakuItem.this.listener.onItemFinished(DanmakuItem.this);
                            }
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            // The hardware layer is held only while the view is moving.
                            super.onAnimationStart(animation);
                            view.setVisibility(View.VISIBLE);
                            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                            view.setTag("playing");
                        }
                    })
                    .setInterpolator(interpolator)
                    .translationX(-view.getWidth())
                    .setDuration(DanmakuUtils.pxToDp(view, container.getWidth() + view.getWidth()) * 15)
                    .start();
        }
    }


    /**
     * Single lane for grant notices: a row with a portrait, medal, level name and colored text,
     * slid across the container the same way as DanmakuItem.
     */
    public static class NoticeItem {

        private interface NoticeFreeListener {
            void onItemFinished(NoticeItem item);
        }

        private TimeInterpolator interpolator = new LinearInterpolator();
        private Context context;
        private ViewGroup container;
        private View view;
        private ImageView medalImage;
        private TextView noticeText, levelNameText;
        private FinalCircleImageView headImage;
        private Msg.GrantNotify notice;
        private NoticeFreeListener listener;

        private NoticeItem(Context context, ViewGroup container) {
            this.container = container;
            this.context = context;
            this.view = LayoutInflater.from(context).inflate(R.layout.item_danmaku_notice, container, false);
            headImage = view.findViewById(R.id.danmu_circle_head);
            medalImage = view.findViewById(R.id.live_marquee_medal_iv);
            levelNameText = view.findViewById(R.id.live_marquee_level_name_tv);
            noticeText = view.findViewById(R.id.notice_tv);

            // Tapping posts the notice's room id as a CountValue, which enters that room. This happens only when the
            // action is 1 and ClickGuard allows the click.
            noticeText.setOnClickListener(v -> {
                if (notice != null && notice.getAction() == 1 && ClickGuard.isClickAllowed(2000L)) {
                    EventBusTop.getDefault().post(new CountValue(notice.getRid()));
                }
            });
        }

        public void setListener(NoticeFreeListener listener) {
            this.listener = listener;
        }

        private void attachTo(ViewGroup container) {
            container.addView(view);
        }

        /**
         * Busy while the view carries any tag; the tag is set before the delayed start and cleared
         * when the slide ends or is cancelled.
         */
        private boolean isPlaying() {
            return view.getTag() != null;
        }

        private void showNotice(Msg.GrantNotify notice) {
            Logger.log(TAG, "showDanmakuNotice + " + notice);

            this.notice = notice;
            try {
                // Binds the portrait and level first, so a failure there also takes the catch path
                // below.
                bindUser(notice);

                // build spannable
                SpanUtils.SpanBuilder builder = new SpanUtils.SpanBuilder(context)
                        .apply(b -> appendExtTexts(b, notice));

                // background shape
                if (DanmakuUtils.hasTextColor(notice)) {
                    // The background is built from the notice's own text color. A missing text
                    // attribute or a color of 0 falls back to the default notice background
                    // resource.
                    GradientDrawable drawable = DrawableUtils.createFadeDrawable(notice.getTextAttr().getColor(), 36);
                    view.setBackgroundDrawable(drawable);
                } else {
                    view.setBackgroundResource(R.drawable.background_danmu_notice);
                }

                noticeText.setText(builder.build());
                view.setTag("playing");
                // Started 50 ms later through the container's queue; the tag set above keeps the
                // lane busy until then.
                container.postDelayed(() -> startAnimation(), 50);
            } catch (Exception e) {
                Logger.log(TAG, "showDanmakuNotice Exception");
                if (listener != null) {
                    container.post(() -> listener.onItemFinished(NoticeItem.this));
                }
            }
        }

        /**
         * Takes the portrait and level from the first ext that carries a user. With no such user,
         * the medal and level name are hidden and the portrait shows the placeholder.
         */
        private void bindUser(Msg.GrantNotify notice) {
            Msg.User user = DanmakuUtils.findUser(notice);
            if (user == null || context == null) {
                medalImage.setVisibility(View.GONE);
                levelNameText.setVisibility(View.GONE);
                headImage.setImageResource(R.mipmap.pic_portrait);
                return;
            }

            ImageLoader.with(context)
                    .load(UrlUtils.toMediumImageUrl(user.getPortrait()))
                    .placeholder(R.mipmap.pic_portrait)
                    .error(R.mipmap.pic_portrait)
                    .thumbnail(0.1f)
                    .into(headImage);

            int levelRank = AppConfigManager.getInstance().getRankForLevel(user.getLevel());
            // A rank of 1 or above shows the medal drawable for that rank and the level's name,
            // while a rank of 0 or below hides both.
            if (levelRank >= 1) {
                medalImage.setVisibility(View.VISIBLE);
                levelNameText.setVisibility(View.VISIBLE);
                medalImage.setImageResource(LevelResources.getInstance().getLevelDrawable(levelRank));
                levelNameText.setText(AppConfigManager.getInstance().getLevelName(user.getLevel()));
            } else {
                medalImage.setVisibility(View.GONE);
                levelNameText.setVisibility(View.GONE);
            }
        }

        /**
         * Appends each ext's text in list order in that ext's own color, and a null color becomes
         * white. Null exts and empty texts are skipped, and a null or empty list leaves the
         * builder unchanged.
         */
        private void appendExtTexts(@NonNull SpanUtils.SpanBuilder builder, @NonNull Msg.GrantNotify notice) {
            if (notice.getExtList() == null || notice.getExtList().isEmpty()) {
                return;
            }

            for (Msg.Ext ext : notice.getExtList()) {
                if (ext == null || TextUtils.isEmpty(ext.getTxt())) {
                    continue;
                }

                String text = "";
                if (!TextUtils.isEmpty(ext.getTxt())) {
                    text = ext.getTxt();
                }

                if (!TextUtils.isEmpty(text)) {
                    builder.appendColorText(text, DanmakuUtils.parseExtColor(ext.getColor()));
                }
            }
        }

        /**
         * Uses the same slide path and 15 ms per dp timing as DanmakuItem.startAnimation. Ending
         * or cancelling frees the lane and drains the next notice.
         */
        private void startAnimation() {
            view.setVisibility(View.VISIBLE);
            view.setTranslationX(container.getWidth());
            view.animate()
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            super.onAnimationCancel(animation);
                            view.setVisibility(View.INVISIBLE);
                            view.setLayerType(View.LAYER_TYPE_NONE, null);
                            view.setTranslationX(container.getWidth());
                            view.setTag(null);
                            if (NoticeItem.this.listener != null) {
                                NoticeItem.this.listener.onItemFinished(NoticeItem.this);
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            view.setVisibility(View.INVISIBLE);
                            view.setLayerType(View.LAYER_TYPE_NONE, null);
                            view.setTranslationX(container.getWidth());
                            view.setTag(null);
                            if (NoticeItem.this.listener != null) {
                                NoticeItem.this.listener.onItemFinished(NoticeItem.this);
                            }
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            view.setVisibility(View.VISIBLE);
                            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                            view.setTag("playing");
                        }
                    })
                    .setInterpolator(interpolator)
                    .translationX(-view.getWidth())
                    .setDuration(DanmakuUtils.pxToDp(view, container.getWidth() + view.getWidth()) * 15)
                    .start();
        }
    }
}
