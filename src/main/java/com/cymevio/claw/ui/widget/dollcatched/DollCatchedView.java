/*
 * Cycles through recent catch messages in a vertical pager, advancing one page every five seconds.
 * setRecentCatchedList turns beans into strings, stores them, starts the timer and refreshes the
 * adapter. The handler then moves currentPosition forward each interval while scrolling is set.
 * When the pager settles, that page's marquee starts, and settling on the last page jumps silently
 * back to page 1 so the loop looks endless. The timer stops on touch down and when the window
 * becomes invisible, and its pending messages are cleared on detach.
 */
package com.cymevio.claw.ui.widget.dollcatched;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.quararen.util.Logger;

import com.quararen.base.ActivityHandler;
import com.cymevio.claw.R;
import com.cymevio.claw.models.catched.RecentCatchedBean;
import com.cymevio.claw.widget.viewpager.BasePagerAdapterFragment;
import com.cymevio.claw.widget.viewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

public class DollCatchedView extends LinearLayout {
    public static final boolean enabled = true;
    private static final String TAG = "HeadLineVerticalViewPager";
    private VerticalViewPager viewPager;
    private DollCatchedPagerAdapter adapter;

    private OnItemClickListener onItemClickListener;
    private boolean paused = false;
    private boolean userTouching = false;
    /**
     * 是否循环显示
     */
    private boolean autoScrollEnabled = true;

    /**
     * True while the timer loop runs; the handler only changes pages while it is set, and start
     * and stop check it so only one loop is pending.
     */
    private boolean scrolling = false;
    /**
     * 间隔时间
     */
    private int scrollIntervalMs = 5 * 1000;
    private List<String> data = new ArrayList<>();
    /**
     * 对齐方式，1为顶部，3为底部，其他为右对齐
     */
    private int gravityMode = 0;

    private static final int SCROLL_MESSAGE = 1000;
    /**
     * Each SCROLL_MESSAGE reposts itself, so the loop runs until stopAutoScroll or detach removes
     * the pending message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SCROLL_MESSAGE: {
                    if (scrolling) {
                        // onPageSelected keeps currentPosition in step with the pager, so the step
                        // goes one page on from wherever the user or the wrap-around left it.
                        currentPosition++;
                        viewPager.setCurrentItem(currentPosition, true);
                    }
                    handler.sendEmptyMessageDelayed(SCROLL_MESSAGE, scrollIntervalMs);
                }
                break;
            }
        }
    };

    private Runnable placeholderRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    public DollCatchedView(Context context) {
        this(context, null);
    }

    public DollCatchedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DollCatchedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The pager index the timer advances from; stopAutoScroll resets it to 0.
     */
    private int currentPosition;

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DollCatchedView);
        // Reads the first attribute of the DollCatchedView styleable; the default 0 maps to right
        // alignment in getItemGravity.
        gravityMode = typedArray.getInt(0, 0);
        typedArray.recycle();

        LayoutInflater.from(context).inflate(R.layout.layout_catch_view, this, true);
        viewPager = (VerticalViewPager) findViewById(R.id.catch_record_vvp);
        viewPager.addOnPageChangeListener(pageChangeListener);

        // The adapter exists only under a ActivityHandler context; setData calls it
        // unconditionally.
        if (getContext() instanceof ActivityHandler) {
            adapter = new DollCatchedPagerAdapter(((ActivityHandler) getContext()).getSupportFM(), DollCatchedView.this);
            viewPager.setAdapter(adapter);
        }

        setOverScrollMode(OVER_SCROLL_NEVER);

        // Hidden until setRecentCatchedList receives at least one message.
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only stops the loop; it resumes on the next startAutoScroll, for example from
        // setRecentCatchedList.
        if (visibility != VISIBLE) {
            stopAutoScroll();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        if (handler != null) {
            // Passing null drops every pending scroll message; scrolling keeps its value.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDetachedFromWindow();
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int mCurrentPositon) {
            // The modulo uses data.size() + 2 pages; with three messages, page 7 gives 7 % 5 = 2.
            currentPosition = mCurrentPositon % (data.size() + 2);
            Logger.log("view mCurrentPositon = " + currentPosition);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                int idleCurrent = viewPager.getCurrentItem();
                int endIndex = viewPager.getAdapter().getCount() - 2;
                Logger.log("idle view current = " + idleCurrent);
                startMarqueeAt(idleCurrent);
                // ++endIndex makes the target count-1, the last page. With 5 pages, settling on
                // page 4 jumps back to page 1 without animation; page 0 never triggers it. The marquee
                // starts before the jump.
                if (idleCurrent != 0 && idleCurrent == ++endIndex) {
                    viewPager.setCurrentItem(1, false);
                }
            }
        }
    };

    public void setRecentCatchedList(List<RecentCatchedBean> list) {
        // A null or empty list hides the view but still goes through setData with an empty list.
        if(list!=null && list.size()>0) {
            setVisibility(VISIBLE);
        }else {
            setVisibility(INVISIBLE);
        }
        List<String> catchMsg = new ArrayList<>();
        if (list != null) {
            for(int i = 0;i<list.size();i++)
                catchMsg.add(list.get(i).getMsg());
        }

        setData(catchMsg);
    }

    private void setData(List<String> data) {
        copyData(data);

        // The first page change comes scrollIntervalMs later, after notifyDataSetChanged has run.
        startAutoScroll();
        adapter.notifyDataSetChanged();
    }

    private void copyData(List<String> data) {
        // Fills the same list instance, so a list returned by getData sees the new messages.
        this.data.clear();
        for (int i = 0; i < data.size(); i++) {
            this.data.add(i, data.get(i));
        }
    }

    public int getItemGravity() {
        switch (gravityMode) {
            case 0:
            case 2:
                return Gravity.RIGHT;
            case 1:
                return Gravity.TOP;
            case 3:
                return Gravity.BOTTOM;
        }
        return Gravity.RIGHT;
    }

    public List<String> getData() {
        return data;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the down event stops the timer; it stays stopped after the touch until
        // startAutoScroll runs again.
        if (autoScrollEnabled && !userTouching) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    stopAutoScroll();
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void startAutoScroll() {
        // Empty data, disabled auto scroll or a loop already running leave the state unchanged;
        // removeMessages first keeps a single message pending.
        if (getData().size() > 0 && autoScrollEnabled && !scrolling) {
            scrolling = true;

            {
                handler.removeMessages(SCROLL_MESSAGE);
                handler.sendEmptyMessageDelayed(SCROLL_MESSAGE, scrollIntervalMs);
            }
        }
    }

    public void stopAutoScroll() {
        if (autoScrollEnabled && scrolling) {
            // If no page is selected before the next tick, the timer then moves the pager to page
            // 1.
            currentPosition = 0;
            scrolling = false;
            handler.removeMessages(SCROLL_MESSAGE);
        }
    }

    private void startMarqueeAt(int idleCurrent) {
        BasePagerAdapterFragment fragment = (BasePagerAdapterFragment) adapter.getFragment(idleCurrent);

        // getFragment can return null, and a fragment's view is null until it is created; either
        // case skips the marquee.
        if (fragment != null && fragment.view != null) {
            ((AlwaysMarqueeTextView) fragment.view.findViewById(R.id.tv_doll_catched_broadcast)).startMarquee();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
