/*
 * A ViewFlipper that shows the notices held by MarqueeDataManager, one child per notice with two
 * text lines and a prize picture. refreshData rebuilds every child from the manager's current
 * notices and reapplies the in/out animations and the text style read from XML attributes.
 * Automatic flipping starts only when there is more than one notice. Each advance through showNext
 * first tells the FlipListener. A click on an item reports its index and room id to the
 * ItemClickListener.
 */
package com.cymevio.claw.widget.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.quararen.image.ImageLoader;
import com.quararen.image.option.ImageScaleType;
import com.cymevio.claw.utils.UrlUtils;
import com.cymevio.claw.R;

import java.util.List;

/**
 * 跑马灯
 */
public class MarqueeView extends ViewFlipper {
    private static final String TAG = MarqueeView.class.getSimpleName();
    /**
     * Values of the mvGravity attribute. STYLE_NONE keeps the default gravity set below.
     */
    private static final int STYLE_NONE = 0;
    private static final int STYLE_START = 1;
    private static final int STYLE_END = 2;

    /**
     * Set only when mvAnimDuration is given. Otherwise the in/out animations keep the durations
     * from their resource files.
     */
    private boolean hasAnimDuration = false;
    private int flipInterval = 2000;
    private int animDuration = 500;
    /**
     * Held in sp, because TextView.setTextSize with a plain number uses sp units.
     */
    private int textSize = 14;
    private int textColor = Color.WHITE;
    private boolean hasTextSize, hasTextColor;
    private boolean singleLine = false;
    private int gravity = (Gravity.START | Gravity.CENTER_VERTICAL);
    private Context context;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, STYLE_NONE);
    }

    private void readAttributes(Context context, AttributeSet attrs, int dStyle) {
        this.context = context;
        // dStyle is passed as the default style attribute. STYLE_NONE (0) means no theme default
        // is looked up.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, dStyle, 0);
        flipInterval = a.getInteger(R.styleable.MarqueeViewStyle_mvInterval, flipInterval);
        hasAnimDuration = a.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration);
        singleLine = a.getBoolean(R.styleable.MarqueeViewStyle_mvSingleLine, false);
        animDuration = a.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration);
        hasTextSize = a.hasValue(R.styleable.MarqueeViewStyle_mvTextSize);
        if (hasTextSize) {
            // getDimension returns pixels, so the size is converted back to sp. For example, 42px
            // at scaledDensity 3 gives 14 + 0.5, which truncates to 14sp.
            textSize = (int) a.getDimension(R.styleable.MarqueeViewStyle_mvTextSize, textSize);
            textSize = pxToSp(context, textSize);
        }
        hasTextColor = a.hasValue(R.styleable.MarqueeViewStyle_mvTextColor);
        textColor = a.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor);
        // mvGravity "start" gives centred text. "end" and a missing value both give start-aligned,
        // vertically centred text.
        switch (a.getInt(R.styleable.MarqueeViewStyle_mvGravity, STYLE_NONE)){
            case STYLE_START:
                gravity = Gravity.CENTER;
                break;
            case STYLE_END:
                gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                break;
            default:
                break;
        }
        a.recycle();
        // Set here so that startFlipping in loadNotices uses the XML interval, or 2000 ms when it
        // is absent.
        setFlipInterval(flipInterval);
    }

    private volatile boolean refreshing;

    public void refreshData() {
        // Skips a call that arrives while a load is still running.
        if (refreshing) {
            return;
        }
        refreshing = true;
        loadNotices();
        refreshing = false;
    }

    private boolean loadNotices() {
        List<MarqueeNotice> notices = MarqueeDataManager.getInstance().getNotices();
        // With no notices, nothing is removed, so the items built earlier keep showing.
        if (notices == null || notices.isEmpty()) {
            return false;
        }
        // Flipping is stopped before the children are removed, so the flipper does not advance
        // over views that are being replaced.
        stopFlipping();
        removeAllViews();
        applyAnimations();
        for (int i = 0; i < notices.size(); i++) {
            View item = createItemView(notices.get(i), i);
            addView(item);
        }
        // A single notice is shown without flipping.
        if (notices.size() > 1) {
            startFlipping();
        } else {
            stopFlipping();
        }
        return true;
    }


    /**
     * 创建跑马灯的item
     */
    private View createItemView(MarqueeNotice notice, int i) {
        View view = View.inflate(getContext(), R.layout.item_marquee_layout,null);
        TextView oneTv = view.findViewById(R.id.marquee_one_tv);
        oneTv.setText(notice.getFirstLine());
        TextView twoTv = view.findViewById(R.id.marquee_two_tv);
        twoTv.setText(notice.getSecondLine());
        applyTextStyle(oneTv);
        applyTextStyle(twoTv);
        ImageView catchPrizeIv = view.findViewById(R.id.catch_prize_iv);
        // With no picture URL no image is requested, and the image view keeps whatever the item
        // layout gives it.
        if (!TextUtils.isEmpty(notice.getPicUrl())) {
            ImageLoader.with(MarqueeView.this)
                    .thumbnail(0.1f)
                    .scaleType(ImageScaleType.FIT_CENTER)
                    .placeholder(R.mipmap.ic_wawa_cover_default)
                    .error(R.mipmap.ic_wawa_cover_default)
                    .load(UrlUtils.resolve(notice.getPicUrl()))
                    .into(catchPrizeIv);
        }
        // The index stored here is what getPosition reads back from the current child.
        view.setTag(i);
        // itemClickListener is read at click time, so a listener set after the items were built
        // still receives clicks. Each item reports its own captured index and room.
        view.setOnClickListener(view1 -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(i,notice.getRoomId());
            }
        });
        return view;
    }

    private void applyTextStyle(TextView tv) {
        // Only attributes set on the view override the item layout's own size and colours.
        if (hasTextSize) {
            tv.setTextSize(textSize);
        }
        if (hasTextColor) {
            tv.setTextColor(textColor);
        }
        if (singleLine) {
            tv.setSingleLine(true);
        }
        // Gravity is applied to every line, unlike size, colour and single-line, which depend on
        // attributes.
        tv.setGravity(gravity);
    }

    public interface ItemClickListener{
        void onItemClick(int position,int rid);
    }
    private ItemClickListener itemClickListener;
    public interface FlipListener{
        void onFlip();
    }

    public FlipListener scaleListener;

    @Override
    public void showNext() {
        // ViewFlipper's timed flipping also goes through showNext, so the listener fires just
        // before every advance, automatic or manual.
        if(scaleListener != null){
            scaleListener.onFlip();
        }
        super.showNext();
    }

    private void applyAnimations() {
        // Any running animation on the flipper is cleared before the fresh in/out animations are
        // loaded.
        clearAnimation();
        Animation in = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_in);
        if (hasAnimDuration) {
            in.setDuration(animDuration);
        }
        setInAnimation(in);
        Animation out = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_out);
        if (hasAnimDuration) {
            out.setDuration(animDuration);
        }
        setOutAnimation(out);
    }

    public int getPosition() {
        // Relies on each child made by createItemView carrying its Integer index as its tag.
        return (Integer) getCurrentView().getTag();
    }

    public void setNotices(List<MarqueeNotice> notices) {
        // Only updates the shared manager. The flipper shows the new notices on the next
        // refreshData.
        MarqueeDataManager.getInstance().setNotices(notices);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public int pxToSp(Context context, float pxValue) {
        // Adding 0.5 before the int cast rounds to the nearest whole sp.
        return (int) (pxValue / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static class MarqueeNotice {
        private String firstLine;
        private String secondLine;
        private String picUrl;
        private int roomId;

        public String getFirstLine() {
            // A null or empty line comes back as "", so the TextViews always receive text.
            return TextUtils.isEmpty(firstLine) ? "" : firstLine;
        }

        public String getSecondLine() {
            return TextUtils.isEmpty(secondLine) ? "" : secondLine;
        }

        public void setFirstLine(String firstLine) {
            this.firstLine = firstLine;
        }

        public void setSecondLine(String secondLine) {
            this.secondLine = secondLine;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }
    }

    public void setScaleListener(FlipListener scaleListener) {
        this.scaleListener = scaleListener;
    }
}
