/*
 * Shows an endlessly looping banner of images from URLs in a ViewPager with a scale-in page
 * transform, and moves to the next page every five seconds. setBannerData fills a list shared with
 * the inner adapter. The adapter reports a near-infinite page count and maps each page to a URL by
 * modulo. resetPosition then jumps to a page near the middle so the user can swipe both ways. A
 * Handler holding a soft reference to the view drives auto-scroll with its own page counter, which
 * onPageSelected keeps in step. Touch, focus and visibility changes stop or restart the scroll
 * message, and detaching clears it.
 */
package com.cymevio.claw.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Scroller;

import com.quararen.image.ImageLoader;
import com.quararen.image.strategy.CacheStrategy;
import com.gallania.base.glide.GlideRoundTransform;
import com.cymevio.claw.R;
import com.cymevio.claw.utils.pager.ScaleInTransformer;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 3D轮播效果View
 */
public class Banner3DView extends FrameLayout {

    /**
     * The pager inflated from the layout; its private scroller is swapped for sliderScroller so
     * page changes run at a set speed.
     */
    private ViewPager viewPager;
    /**
     * Created only once by setSliderTransformDuration, so the duration from the first call is the
     * one kept.
     */
    private DurationScroller sliderScroller;
    private BannerHandler handler = new BannerHandler(new SoftReference<>(this));
    /**
     * Last selected or restored pager position; it is sent to the handler when focus is lost and
     * saved in the instance state.
     */
    private int currentPosition;
    private BannerPagerAdapter adapter;
    /**
     * Display list of URLs. The adapter holds this same list object, so changes here reach it
     * after notifyDataSetChanged. For two source URLs the list holds four entries.
     */
    List<String> urls = new ArrayList<>();
    /**
     * Size of the list last passed to setBannerData, before any padding; clicks use it to decide
     * whether to map through realPositions.
     */
    private int dataSize;

    public Banner3DView(Context context) {
        super(context);
        initView(context);
    }


    public Banner3DView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public Banner3DView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Banner3DView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner, Banner3DView.this);
        setupViews(view);
    }

    private void setupViews(View view) {
        setVisibility(GONE);
        viewPager = view.findViewById(R.id.id_viewpager);
        // 设置ViewPager幕后的一些数据
        viewPager.setPageMargin(12);
        viewPager.setPageTransformer(true, new ScaleInTransformer());
        // Must run after viewPager is found, since it replaces that pager's scroller.
        setSliderTransformDuration(800);

        // 设置adapter
        adapter = new BannerPagerAdapter(urls);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                if (handler != null) {
                    handler.removeMessages(BannerHandler.MSG_SET_CURRENT);
                    // Keeps the handler's counter equal to the page shown, so the next auto-scroll
                    // moves on from where the user or pager stopped. Removing pending updates
                    // first means only the latest position is applied.
                    Message message = Message.obtain(handler, BannerHandler.MSG_SET_CURRENT, position, 0);
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE: { // 空闲状态 开始自动轮播
                        // Each time the pager settles, the timer restarts with the full
                        // five-second interval.
                        startAutoScroll(BannerHandler.AUTO_SCROLL_INTERVAL);
                        break;
                    }
                    case ViewPager.SCROLL_STATE_DRAGGING: { // 拖拽中

                        break;
                    }
                    case ViewPager.SCROLL_STATE_SETTLING: { // 滑动 设置中

                        break;
                    }
                }
            }
        });
    }


    /**
     * 设置轮播 View ViewPager  滑动时长
     *
     * @param duration
     */
    public void setSliderTransformDuration(int duration) {
        try {
            // ViewPager has no public setter for its scroller, so the private mScroller field is
            // replaced by reflection. If that fails, the error is printed and the default scroll
            // speed stays.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            if (sliderScroller == null) {
                sliderScroller = new DurationScroller(viewPager.getContext(), null, duration);
            }
            mScroller.set(viewPager, sliderScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置轮播图数据
     *
     * @param urls URL
     */
    public void setBannerData(List<String> urls) {
        // The list must not be null. An empty list hides the view and leaves the earlier data and
        // position as they were.
        dataSize = urls.size();
        if (dataSize < 1) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            this.urls.clear();
            // A single URL makes a single page; getCount then returns 1, so the pager does not
            // loop and auto-scroll stays off.
            if (dataSize < 2) {
                this.urls.add(urls.get(0));
                realPositions.put(0, 0);
            } else if (dataSize < 3) {
                this.urls.add(urls.get(0));
                realPositions.put(0,0);

                this.urls.add(urls.get(1));
                realPositions.put(1,1);

                this.urls.add(urls.get(0));
                realPositions.put(2,0);

                this.urls.add(urls.get(1));
                realPositions.put(3,1);
            } else {
                // Three or more URLs are copied as they are, and clicks report the list index
                // directly.
                for (int i = 0; i < dataSize; i++) {
                    this.urls.add(urls.get(i));
                }
            }
            adapter.notifyDataSetChanged();
            resetPosition();
        }

    }

    /**
     * 重置ViewPager的当前位置
     */
    private void resetPosition() {
        // Any exception here is swallowed. A failed reflection lookup still sets the current
        // item and starts auto-scroll.
        try {
            // 基于反射把 mFirstLayout 置为 true，设置当前位置时不做滑动
            Field first = ViewPager.class.getDeclaredField("mFirstLayout");
            first.setAccessible(true);
            first.set(viewPager, true);
        } catch (Exception e) {
        }
        try {
            adapter.notifyDataSetChanged();
            // 从中间附近且为数据量整数倍的位置开始，避免可以往左边滑到头
            currentPosition = Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % urls.size();
            viewPager.setCurrentItem(currentPosition, false);
            // 自动循环
            startAutoScroll(200);
        } catch (Exception e) {
        }
    }

    /**
     * 是否可自动循环滚动 -主要判断轮播图item数量
     *
     * @return boolean值
     */
    private boolean canAutoScroll() {
        // True only with more than two display entries, which holds for two or more source URLs
        // after padding; a single URL never auto-scrolls.
        return urls.size() > 2;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger down pauses auto-scroll so the page cannot move under the user. Lifting or
        // cancelling restarts it with the full interval, and the event is always passed on
        // afterwards.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startAutoScroll(BannerHandler.AUTO_SCROLL_INTERVAL);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * 轮播图数据是否为空
     *
     * @return 为空开关
     */
    public boolean isEmpty() {
        // False when no adapter exists, so only an adapter with an empty list counts as empty.
        return adapter != null && adapter.isEmpty();
    }

    public List<String> getUrlsList() {
        // Returns the display list, including the repeated entries used for two URLs, not the list
        // given to setBannerData.
        return adapter.urls;
    }

    /**
     * Start the auto scroll 开始自动轮播
     *
     * @param delayTimeInMills 轮播的时间
     */
    private void startAutoScroll(long delayTimeInMills) {
        // Removes any pending scroll message first, so repeated calls leave only one scheduled
        // advance.
        if (canAutoScroll()) {
            stopAutoScroll();
            if (handler != null) {
                handler.sendEmptyMessageDelayed(BannerHandler.MSG_SCROLL_NEXT, delayTimeInMills);
            }
        }
    }

    /**
     * 停止自动轮播
     */
    private void stopAutoScroll() {
        if (canAutoScroll() && handler != null) {
            if (handler.hasMessages(BannerHandler.MSG_SCROLL_NEXT))
                handler.removeMessages(BannerHandler.MSG_SCROLL_NEXT);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Becoming visible restarts auto-scroll after 200 ms; other visibility values do not stop
        // it here.
        if (visibility == View.VISIBLE) {
            startAutoScroll(BannerHandler.RESTART_DELAY);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // On focus loss the pending scroll is dropped and the handler counter is set from
        // currentPosition; regaining focus schedules the next advance after 200 ms.
        if (!hasWindowFocus) {
            stopAutoScroll();
            if (handler != null) {
                handler.removeMessages(BannerHandler.MSG_SET_CURRENT);
                Message message = Message.obtain(handler, BannerHandler.MSG_SET_CURRENT, currentPosition, 0);
                handler.sendMessage(message);
            }
        } else {
            startAutoScroll(BannerHandler.RESTART_DELAY);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Only the stored position is restored; the page the pager shows is not changed here.
        currentPosition = savedState.position;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        SavedState savedState = new SavedState(parcelable);
        savedState.position = currentPosition;
        return savedState;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (handler != null) {
            // Removes every pending scroll and position message so none fires after the view
            // leaves the window.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Carries currentPosition across save and restore. It writes the superclass state and then the
     * int, and the Parcel constructor reads them back in that same order.
     */
    static class SavedState extends BaseSavedState {
        int position;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            position = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(position);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    /**
     * Bound to the Looper of the thread that creates the view and reaches the view through a soft
     * reference; once that reference is cleared, messages are ignored. Its position field is the
     * page counter that each scroll message advances.
     */
    private static class BannerHandler extends Handler {
        static final int MSG_SCROLL_NEXT = 1;
        static final int MSG_RESERVED_2 = 2;
        static final int MSG_RESUME_SCROLL = 3;
        static final int MSG_SET_CURRENT = 4;
        static final int MSG_SET_POSITION = 5;

        /**
         * Auto-scroll interval in milliseconds; RESTART_DELAY is the shorter delay used after
         * resets and after visibility and focus changes.
         */
        static final long AUTO_SCROLL_INTERVAL = 5000;
        static final long RESTART_DELAY = 200;

        private SoftReference<Banner3DView> viewRef;

        BannerHandler(SoftReference<Banner3DView> view) {
            this.viewRef = view;
        }

        private int position = 0;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Banner3DView autoScrollableView = viewRef.get();
            if (autoScrollableView != null) {
                switch (msg.what) {
                    case MSG_SCROLL_NEXT:
                        // Moves one page with a smooth scroll, then queues the next advance, so
                        // scrolling goes on until the message is removed.
                        position += 1;
                        autoScrollableView.viewPager.setCurrentItem(position);
                        autoScrollableView.handler.sendEmptyMessageDelayed(MSG_SCROLL_NEXT, AUTO_SCROLL_INTERVAL);
                        break;
                    case MSG_RESUME_SCROLL:
                        autoScrollableView.handler.sendEmptyMessageDelayed(MSG_SCROLL_NEXT, AUTO_SCROLL_INTERVAL);
                        break;
                    case MSG_SET_CURRENT:
                        // Sets the counter without moving the pager; the page-change listener and
                        // focus loss use this to keep it in step.
                        this.position = msg.arg1;
                        break;
                    case MSG_SET_POSITION:
                        autoScrollableView.viewPager.setCurrentItem(this.position);
                    default:
                        break;
                }
            }
        }
    }

    private OnBannerItemClickListener itemClickListener;
    private SparseIntArray realPositions = new SparseIntArray();

    /**
     * banner 一个内部类 轮播可以上无线滚动，然后加了一个控制滚动时间的类，在加一个自动播放的类
     */
    class BannerPagerAdapter extends PagerAdapter {

        private List<String> urls = new ArrayList<>();

        LinkedList<View> recycledViews = new LinkedList<>();

        private class ItemHolder {
            ImageView imageView;
        }

        public BannerPagerAdapter(List<String> urls) {
            this.urls = urls;
        }

        public boolean isEmpty() {
            return urls.isEmpty();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View view = null;
            final ItemHolder itemHolder;
            // Reuses a page view handed back by destroyItem when one is queued; otherwise inflates
            // a new one and keeps its holder in the tag.
            if (recycledViews.size() == 0) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_banner_img, null);
                itemHolder = new ItemHolder();
                itemHolder.imageView = view.findViewById(R.id.img_banner);
                view.setTag(itemHolder);
            } else {
                view = recycledViews.removeFirst();
                itemHolder = (ItemHolder) view.getTag();
            }
            try {
                if (urls.size() > 0) {
                    final int realPosition = getRealPosition(position);
                    // Loads into the image view with corners rounded by 10 and a tenth-size
                    // thumbnail first, using the default banner image as placeholder and on error.
                    ImageLoader.with(getContext()).load(urls.get(realPosition)).transform(new GlideRoundTransform(Banner3DView.this.getContext(), 10, GlideRoundTransform.Gravity.ALL)).error(R.mipmap.iuc_home_banner_default).placeholder(R.mipmap.iuc_home_banner_default).thumbnail(0.1f).diskCacheStrategy(CacheStrategy.ALL).into(itemHolder.imageView);
                    itemHolder.imageView.setOnClickListener(view1 -> {
                        if (itemClickListener != null) {
                            //当轮播图只有小于3个的时，产生的假数据，点击的时候还是要根据真实位置的映射去回调；
                            if (dataSize<3) {
                                itemClickListener.onItemClick(realPositions.get(realPosition));
                            } else {
                                itemClickListener.onItemClick(realPosition);
                            }
                        }
                    });
                    // destroyItem leaves views in the container, so a recycled view may still be
                    // attached here and is detached before being added again.
                    if (container == view.getParent()) {
                        container.removeView(view);
                    }
                    container.addView(view);
                }
            } catch (RuntimeException r) {
                Log.i("xyz banner", r.getMessage());
            }
            return view;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes every notifyDataSetChanged rebuild all pages, so new URLs show
            // at once.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view stays in the container and is only queued for reuse by instantiateItem.
            recycledViews.add((View) object);
        }

        @Override
        public int getCount() {
            // Zero or one entry gives the true count, so a single image cannot be swiped; more
            // gives Integer.MAX_VALUE pages for endless looping.
            return urls.size() <= 1 ? urls.size() : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        private int getRealCount() {
            return urls.size();
        }

        /**
         * Get the position of the item in data set.
         * 为了实现无线轮播的效果，这里和 instantiateItem 方法 配合使用，实际position会大于 数据源的大小
         * 固此方法实现 根据 position 返回 实际数据源列表的 下标
         *
         * @param position 轮播图的位置
         * @return 数据源列表中的位置
         */
        private int getRealPosition(int position) {
            // Maps a page index to a list index by modulo; for example, page 1073741821 of a
            // four-entry list gives 1. The list must be non-empty, which instantiateItem checks
            // first.
            return (position) % getRealCount();
        }

        private int getStartPosition() {
            return (Integer.MAX_VALUE / getRealCount() / 2) * getRealCount();
        }

        private int getEndPosition() {
            return (Integer.MAX_VALUE / getRealCount() / 2) * getRealCount() - 1;
        }
    }

    /**
     * 控制轮播滚动速率的类
     */
    public class DurationScroller extends Scroller {

        /**
         * Duration in milliseconds for every page scroll; the pager sets it to 800.
         */
        private int duration = 1000;

        public DurationScroller(Context context) {
            super(context);
        }

        DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        DurationScroller(Context context, Interpolator interpolator, int sliderTransformDuration) {
            this(context, interpolator);
            duration = sliderTransformDuration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The caller's duration is ignored, so swipes settling and auto-scrolls both take the
            // fixed duration.
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int id);
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        // The listener receives the source index of the tapped image.
        this.itemClickListener = listener;
    }
}
