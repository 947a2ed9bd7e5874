/*
 * Shows a horizontal list of room viewers and a text view for the online count or network quality,
 * with a TopViewerPresenter it creates, configures and attaches supplying the data. refreshViewers
 * loads page one and arms periodicRefresh, which reposts itself every 10 seconds but refreshes
 * only while the list is untouched and the view is attached. A touch sets touching, and lifting
 * the finger schedules scrollToTopRunnable 8 seconds later, which scrolls to the start and
 * refreshes at once. Network quality text sets netStatusOverride, which blocks count updates until
 * netStatusReset runs 2 seconds later and restores the presenter's count.
 */
package com.cymevio.claw.ui.live.base.viewer;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.braberex.socket.core.NetQuality;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quararen.base.ActivityHandler;
import com.quararen.util.ClickGuard;
import com.cymevio.base.event.EventBusTop;
import com.cymevio.claw.R;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.models.user.User;
import com.cymevio.claw.socket.SocketManager;
import com.cymevio.claw.ui.live.LiveItem;
import com.cymevio.claw.ui.live.LiveType;
import com.cymevio.claw.utils.MainThreadUtils;
import com.cymevio.claw.utils.events.UserHolder;
import com.cymevio.claw.widget.LinearLayoutManagerWraper;

/**
 * Subclasses give the whole view's layout through requestLayoutId and each viewer item's layout
 * through getLayoutResId.
 */
public abstract class BaseTopViewerView extends FrameLayout implements TopViewerContract.TopViewerView, LiveItem {
    /**
     * 子类使用的控件包括列表和网络状态视图。
     */

    private TopViewerPresenter presenter;
    // 触摸列表的时候暂停数据更新
    private boolean touching = false;

    @NonNull
    public TopViewerWidgets views;

    /**
     * Checked by periodicRefresh so that a run after detach sends no request.
     */
    private boolean detached = false;

    /**
     * While true, setOnlineCount ignores new counts so the network text stays on screen.
     */
    private boolean netStatusOverride = false;

    Runnable netStatusReset = new Runnable() {
        @Override
        public void run() {
            netStatusOverride = false;
            // If the stored count is 0, setOnlineCount leaves the text alone, so the network text
            // stays after the reset.
            setOnlineCount(presenter.getOnlineCount());
        }
    };

    // 用户触摸列表后，8秒后列表归位到最新
    Runnable scrollToTopRunnable = new Runnable() {
        @Override
        public void run() {
            views.list.scrollToPosition(0);
            views.list.removeCallbacks(scrollToTopRunnable);
            touching = false;
            // Refreshes right away and also restarts the 10-second cycle.
            periodicRefresh.run();
        }
    };

    // 每10秒刷新一次用户列表(只获取第一页)
    private Runnable periodicRefresh = new Runnable() {
        @Override
        public void run() {
            // Removing before posting keeps a single pending copy, even though refreshViewers and
            // scrollToTopRunnable also run or post this runnable.
            MainThreadUtils.removeCallbacks2(periodicRefresh);
            MainThreadUtils.postDelayed2(periodicRefresh, 1000 * 10);
            // The runnable is reposted even when the refresh is skipped, so refreshes resume once
            // the scroll reset clears touching.
            if (!touching && !detached) {
                presenter.refresh(false);
            }
        }
    };

    public BaseTopViewerView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public BaseTopViewerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BaseTopViewerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public TopViewerPresenter getPresenter() {
        return presenter;
    }


    private void initViews(Context context) {
        inflate(context, requestLayoutId(), this);

        views = createHolder();

        // The presenter must be configured before setupList, because getAdapter builds the adapter
        // once with the item layout and hero flag set by configure.
        presenter = new TopViewerPresenter();
        presenter.attach(this);
        presenter.configure(getLayoutResId(), requestLiveType() == LiveType.HeroLive);

        setupList(context);

        views.netStatusView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showNetStatus();
            }
        });
    }

    public TopViewerWidgets createHolder() {
        TopViewerWidgets views = new TopViewerWidgets();
        views.list = findViewById(R.id.live_recycler_view_users);
        views.netStatusView = findViewById(R.id.net_status_tv);
        return views;
    }

    public void setRoomInfo(Room r) {
        presenter.bindRoom(r);
    }

    // 设置用户列表
    private void setupList(Context context) {
        LinearLayoutManagerWraper layout = new LinearLayoutManagerWraper(context, LinearLayoutManager.HORIZONTAL, false);
        views.list.setLayoutManager(layout);
        views.list.setHasFixedSize(true);

        views.list.setAdapter(presenter.getAdapter());

        // 如果没有更多页数时就不再调用loadMore
        presenter.getAdapter().setOnLoadMoreListener(() -> {
            // Paging stops once a page returns fewer than 20 viewers, until the next refresh.
            if (!presenter.isExhausted()) {
                presenter.loadMore();
            } else {
                presenter.getAdapter().loadMoreEnd();
            }
        }, views.list);
        views.list.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Null users are skipped, and ClickGuard limits how quickly repeated taps can post
                // UserHolder events.
                User user = presenter.getViewerAt(position);
                if (user != null && ClickGuard.canClick()) {
                    EventBusTop.getDefault().post(new UserHolder(user));
                }
            }
        });

        // 滑动列表则停止更新列表
        views.list.setOnTouchListener((v, event) -> {
            // Returning false lets the RecyclerView keep handling the gesture, so scrolling still
            // works.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touching = true;
            } else if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // CANCEL also schedules the reset, so an interrupted gesture does not leave
                // touching stuck at true.
                scheduleScrollReset();
            }
            return false;
        });

    }

    @Override
    public void refreshViewers() {
        // Passing true makes page one's response also update the online total.
        presenter.refresh(true);

        MainThreadUtils.removeCallbacks2(periodicRefresh);

        MainThreadUtils.postDelayed2(periodicRefresh, 1000*10);
    }

    @Override
    public void setOnlineCount(int count) {
        if(netStatusOverride) {
            return ;
        }
        // A count of 0 keeps the previous text.
        if(count != 0) {
            views.netStatusView.setText(String.format(getContext().getString(R.string.audience_list_onlookers), count));
        }
    }

    @Override
    public void setNetStatus(NetQuality priority) {
        int res;
        // Low and Middle change only the icon; any other quality also shows the poor-network text
        // for 2 seconds and blocks count updates meanwhile.
        switch(priority) {
            case Low:
                res = R.mipmap.ic_net_good;
                break;
            case Middle:
                res = R.mipmap.ic_net_bad;
                break;
            default:
                res = R.mipmap.ic_net_badest;
                netStatusOverride = true;
                views.netStatusView.setText(R.string.audience_list_net_poor);
                views.netStatusView.setVisibility(View.VISIBLE);
                views.netStatusView.removeCallbacks(netStatusReset);
                views.netStatusView.postDelayed(netStatusReset, 2000);
                break;
        }

        views.netStatusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0);
    }

    public void showNetStatus() {
        String txt;
        int res;
        // Triggered by a tap, it reads the OPERATE channel's priority and always shows matching
        // text for 2 seconds.
        switch(SocketManager.getSocketPriority("OPERATE")) {
            case Low:
                res = R.mipmap.ic_net_good;
                txt = getContext().getString(R.string.audience_list_net_great);
                break;
            case Middle:
                res = R.mipmap.ic_net_bad;
                txt = getContext().getString(R.string.audience_list_net_volatility);
                break;
            default:
                res = R.mipmap.ic_net_badest;
                txt = getContext().getString(R.string.audience_list_net_poor);
                break;
        }

        views.netStatusView.setVisibility(View.VISIBLE);
        views.netStatusView.setText(txt);
        netStatusOverride = true;

        views.netStatusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0);
        views.netStatusView.removeCallbacks(netStatusReset);
        views.netStatusView.postDelayed(netStatusReset, 2000);
    }

    private void scheduleScrollReset() {
        // Removing first makes each new finger-up restart the full 8-second wait.
        views.list.removeCallbacks(scrollToTopRunnable);
        views.list.postDelayed(scrollToTopRunnable, 8000);
    }


    @Override
    public ActivityHandler getActivityHandler() {
        // The hosting context must implement ActivityHandler, otherwise this throws.
        if (getContext() instanceof ActivityHandler) {
            return ((ActivityHandler) getContext());
        }
        throw new IllegalArgumentException("you must implement IActivityHandler");
    }

    @Override
    public void scrollToTop() {
        // Skipped while touching; posting defers the scroll until the list has handled the pending
        // data change.
        if (!touching) {
            views.list.post(() -> views.list.scrollToPosition(0));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The 10-second cycle removed on detach is not reposted here; it restarts on the next
        // refreshViewers call or scroll reset.
        detached = false;
        presenter.attach(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        detached = true;

        // The presenter's detach drops its latency listener and socket subscription.
        presenter.detach();

        if (views != null) {
            views.list.removeCallbacks(scrollToTopRunnable);
            views.netStatusView.removeCallbacks(netStatusReset);
        }

        MainThreadUtils.removeCallbacks2(periodicRefresh);

        super.onDetachedFromWindow();
    }


    public class TopViewerWidgets {
        public TextView netStatusView;
        public RecyclerView list;
    }

    @Override
    public Object createViewHolder() {
        return createHolder();
    }

    /**
     * Layout for each viewer item, handed to the presenter and from there to ViewerAdapter.
     */
    protected abstract int getLayoutResId();
}
