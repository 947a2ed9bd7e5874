/*
 * Shows one tab's rooms in a RecyclerView and keeps the rooms on screen in sync with live state
 * pushed over a socket. Loading runs through the presenter: refresh and requestRooms start it, and
 * the presenter answers through showRooms, finishRefresh, finishLoadMore and setNoMoreData. When
 * scrolling stops, scrollRunnable collects the visible rooms into visibleRooms, sends them as a
 * PushRoomSub, and reports exposure events for fully visible rooms. onRoomStateNotify then updates
 * those same Room objects. Socket traffic happens only after setSubscribed(true). The adapter,
 * page and load flags are fields, so they outlive a recreated view.
 */
package com.cymevio.claw.ui.main.home;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.braberex.socket.core.SocketCenter;
import com.braberex.socket.event.Subscribe;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quararen.image.ImageLoader;
import com.quararen.util.AppContext;
import com.quararen.util.ClickGuard;
import com.quararen.util.DensityUtil;
import com.cymevio.base.util.JsonUtil;
import com.quararen.util.Logger;
import com.quararen.util.NetworkUtil;
import com.quararen.toast.ToastUtil;
import com.gallania.base.BaseMvpFragment;
import com.gallania.base.mta.event.EventWawaShow;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.FragmentHomeBinding;
import com.cymevio.claw.socket.SocketManager;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.models.core.RoomTabs;
import com.cymevio.claw.proto.gateway.Msg;
import com.cymevio.claw.ui.SchemeHandlerActivity;
import com.cymevio.claw.ui.live.pinball.PinballGameActivity;
import com.cymevio.claw.utils.AsyncUtils;
import com.cymevio.claw.utils.LiveLaunchUtils;
import com.cymevio.claw.utils.UrlUtils;
import com.cymevio.claw.widget.EmptyCustomView;
import com.cymevio.claw.widget.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Fragment for one room tab, built through newInstance so that initView can read the tab back from
 * the arguments.
 */
public class HomeFragment extends BaseMvpFragment<HomeListPresenter, FragmentHomeBinding> implements HomeContract.View2 {

    /**
     * Argument key whose value is the tab serialized as JSON by newInstance.
     */
    public static final String KEY_MACHINE_TYPE = ":key_machine_type";

    private final String TAG = HomeFragment.class.getSimpleName();

    /**
     * Receives onAction whenever the presenter calls hideLoading.
     */
    private HomeCallback callback;
    private RoomListAdapter adapter;

    @NonNull
    private RoomTabs.Tab tab = new RoomTabs.Tab();

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Set by requestRooms. Cleared only by finishRefresh(true), or when initView runs with no
     * adapter yet.
     */
    private boolean refreshing = false;
    /** The first tab loads as soon as its list exists; the others when first selected. */
    private boolean firstTab = false;
    /**
     * Becomes true once a refresh has been requested, not when it completes. isDataLoaded reports
     * this flag.
     */
    private boolean loadRequested = false;
    /**
     * Page saved in onDestroyView and handed back to the presenter when the view is rebuilt around
     * the existing adapter.
     */
    private int savedPage = 1;
    /**
     * Rooms from the last visible range, keyed by room id and rebuilt on each reportVisibleRooms
     * pass. Both sendRoomSubscription and onRoomStateNotify read it.
     */
    private Map<Integer, Room> visibleRooms = new ConcurrentHashMap<>();// todo 过期的去除
    /**
     * Adapter positions reported on the previous exposure pass. Used to skip positions that are
     * still in view.
     */
    private HashSet<Integer> reportedPositions = new HashSet<>(10);
    /**
     * A single event object reused for every exposure report. Its fields are overwritten before
     * each send.
     */
    private EventWawaShow wawaShowEvent = new EventWawaShow();

    /**
     * Gates socket registration in onResume and onPause, and every PushRoomSub send.
     */
    boolean subscribed = false;

    /**
     * Serializes the tab to JSON so it survives in the fragment arguments.
     */
    public static HomeFragment newInstance(RoomTabs.Tab type) {

        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(KEY_MACHINE_TYPE, JsonUtil.toJson(type));
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // Auto-loads only when this is the first tab and nothing has been requested yet. Other
        // tabs wait for an outside call to refresh.
        if (firstTab && !loadRequested) {
            refresh();
        }
    }

    public void setFirstTab(boolean firstTab) {
        this.firstTab = firstTab;
    }

    public boolean isDataLoaded() {
        return loadRequested;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            // If the arguments are missing, the default tab stays in place.
            tab = JsonUtil.fromJson(getArguments().getString(KEY_MACHINE_TYPE), RoomTabs.Tab.class);
            if (isFavoriteTab()) {
                mBinding.errorLayout.setEmptyTips(getString(R.string.tips_no_favor));
            }
        }
        // On each stop, any pending scrollRunnable is dropped and a new one is run, so only one
        // report pass happens per idle state.
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logger.d(TAG, "mTabId:" + tab.id + "  onScrollStateChanged:" + newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://停留，空闲
                        AsyncUtils.removeCallbacks2(scrollRunnable);
                        AsyncUtils.runInBackground(scrollRunnable);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        // With no item animator, the per-item notifyItemChanged calls from state pushes redraw in
        // place without change animations.
        mBinding.recyclerView.setItemAnimator(null);
        //设置性能相关的属性
        mBinding.recyclerView.setHasFixedSize(true);
        // Machine type 1 gets a single column with spacing decoration and the pinball item layout.
        // Every other type gets a two-column grid with side padding.
        if (presenter.getMachineType() == 1) {
            mBinding.recyclerView.addItemDecoration(new GridSpacingDecoration(DensityUtil.dpToPx(10.0F), DensityUtil.dpToPx(12.0F), false));
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            mBinding.recyclerView.setLayoutManager(layoutManager);
        } else {
            int margin = getResources().getDimensionPixelOffset(R.dimen.margin_room_item);
            mBinding.recyclerView.setPadding(margin, 0, margin, 0);
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            mBinding.recyclerView.setLayoutManager(layoutManager);
        }


        int layoutId = presenter.getMachineType() == 1 ? R.layout.item_pinball : R.layout.item_room;

        // The adapter field survives view destruction. A non-null adapter therefore means the view
        // is being rebuilt: the saved page is restored, and an empty state is shown again if a
        // load had been requested.
        if (adapter == null) {
            refreshing = false;
        } else {


            presenter.setNextPage(savedPage);

            //之前列表为空时，恢复空状态提示
            if (adapter.getData().isEmpty() && loadRequested)
                finishRefresh(!refreshing);
        }
        // Data and load-more state carry over into the new adapter. If loading had already ended,
        // setNoMoreData puts back the end state and the footer.
        boolean loadEnable = adapter == null ? true : adapter.isLoadMoreEnable();
        List<Room> data = adapter == null ? new ArrayList<>() : adapter.getData();
        adapter = new RoomListAdapter(layoutId, data, presenter.getMachineType());
        // Load-more fires when six items remain before the end of the list.
        adapter.setPreLoadNumber(6);
        // Asks for the presenter's current page of this tab. The boolean is passed through
        // unchanged.
        adapter.setOnLoadMoreListener(() -> presenter.loadRooms(tab.id, presenter.getPage(), false), mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        if (!loadEnable) {
            setNoMoreData();
        }
        mBinding.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks within 2000 ms of the last accepted one are ignored. Pinball rooms open
                // PinballGameActivity, favorites enter by room id only, and all other rooms pass
                // the whole Room.
                if (ClickGuard.isValidClick(2000L)) {
                    // Uses the fragment's adapter field, because the listener's own adapter
                    // parameter shadows it.
                    Room room = HomeFragment.this.adapter.getItem(position);
                    if (room != null) {
                        if (NetworkUtil.isNetworkAvailable(AppContext.get())) {
                            if (room.isPinBallRoom()) {
                                PinballGameActivity.launch(getActivityContext(), room);
                            } else if (isFavoriteTab()) {
                                LiveLaunchUtils.enterRoomById(getActivity(), room.id);
                            } else {
                                LiveLaunchUtils.enterRoom(getActivity(), room);
                            }
                        } else {
                            ToastUtil.show(getContext(), R.string.network_is_not_available);
                        }

                    }
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPause: registers again and resends the current visible rooms after the
        // fragment comes back.
        if (subscribed) {
            SocketCenter.register(this);
            sendRoomSubscription();
        }
        if (null != mBinding) {
            // scrollListener is attached only between onResume and onPause. The listener added in
            // initView stays attached for the life of the view.
            mBinding.recyclerView.addOnScrollListener(scrollListener);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (subscribed)
            SocketCenter.unregister(this);
        if (null != mBinding)
            mBinding.recyclerView.removeOnScrollListener(scrollListener);
    }

    @Override
    public void onDestroyView() {
        // Saves the page before the view goes. The runnables are cancelled because scrollRunnable
        // reads mBinding and preloadRunnable reads the adapter.
        savedPage = presenter.getPage();
        AsyncUtils.removeCallbacks2(preloadRunnable);
        AsyncUtils.removeCallbacks2(scrollRunnable);
        super.onDestroyView();
    }


    /**
     * Resends the subscription and re-posts itself every 60000 ms. Removing callbacks before
     * posting keeps only one pending copy. Only setSubscribed(false) stops it.
     */
    private Runnable refreshSubRunnable = new Runnable() {
        @Override
        public void run() {
            AsyncUtils.removeCallbacks2(refreshSubRunnable);
            AsyncUtils.postDelayed2(refreshSubRunnable, 60000L);
            sendRoomSubscription();
        }
    };

    /**
     * Reports positions 0 to 3, or fewer for short lists. For example, two rooms give the range
     * 0..1. showRooms posts this only when the list is non-empty.
     */
    private Runnable preloadRunnable = new Runnable() {
        @Override
        public void run() {
            reportExposure(0, Math.min(3, adapter.getData().size() - 1));
        }
    };

    /**
     * GridLayoutManager extends LinearLayoutManager, so this cast works for both layouts chosen in
     * initView.
     */
    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {

            LinearLayoutManager lm = (LinearLayoutManager) mBinding.recyclerView.getLayoutManager();
            reportVisibleRooms(lm);

            reportCompletelyVisible(lm);

        }
    };

    /**
     * Pauses image requests while the list is dragged or settling and resumes them once it is
     * idle.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE://停留，空闲
                    ImageLoader.resumeRequests(HomeFragment.this);
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                case RecyclerView.SCROLL_STATE_SETTLING:
                    ImageLoader.pauseRequests(HomeFragment.this);
                    break;
            }
        }

    };

    /**
     * A range of -1 or an inverted range returns early and leaves the previous map intact.
     * Otherwise, visible positions 2..7 give six rooms, unless a null item (for example a footer
     * position) ends the loop first.
     */
    private void reportVisibleRooms(LinearLayoutManager lm) {
        int firstVisiblePos = lm.findFirstVisibleItemPosition();
        int lastVisiblePos = lm.findLastVisibleItemPosition();
        Logger.d(TAG, "tabId:" + this.tab.id + "  firstVisiblePos:" + firstVisiblePos + " lastVisiblePos:" + lastVisiblePos);
        if (null == adapter || firstVisiblePos > lastVisiblePos || firstVisiblePos < 0)
            return;

        visibleRooms.clear();
        for (int i = firstVisiblePos; i <= lastVisiblePos; i++) {
            Room room = adapter.getItem(i);
            if (room == null)
                break;
            visibleRooms.put(room.id, room);
        }
        sendRoomSubscription();

    }

    /**
     * true resets the SocketCenter registration and runs refreshSubRunnable at once, which sends
     * now and schedules the next send in one minute. false unregisters and cancels that timer.
     */
    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
        if (subscribed) {
            SocketCenter.unregister(this);
            SocketCenter.register(this);
            refreshSubRunnable.run();
        } else {
            SocketCenter.unregister(this);
            AsyncUtils.removeCallbacks2(refreshSubRunnable);
        }
    }

    /**
     * Sends one PushRoomSub with the id and stateVer of every visible room. Nothing is sent when
     * the map is empty or the fragment is unsubscribed.
     */
    private void sendRoomSubscription() {
        if (!visibleRooms.isEmpty() && subscribed) {
            Logger.d(TAG, "tabId:" + this.tab.id + "  sendRoomSubMsg:" + visibleRooms.toString());
            Msg.PushRoomSub.Builder builder = Msg.PushRoomSub.newBuilder();
            for (Room room : visibleRooms.values()) {
                builder.addRooms(Msg.RoomSubInfo.newBuilder()
                        .setRoomId(room.id)
                        .setStateVer(room.stateVer).build());
            }
            SocketManager.sendDanmu(builder.build());
        }
    }

    /**
     * Only rooms in visibleRooms are updated, and pushes for other rooms are dropped. The map
     * holds the same Room instances the adapter lists, so changing a field here changes the list
     * item before it is redrawn.
     */
    @Subscribe
    public void onRoomStateNotify(Msg.RoomStateNotify roomState) {
        if (roomState != null) {
            Logger.d(TAG, "tabId:" + this.tab.id + "  RoomStateNotify:" + roomState.toString());
            Room room = visibleRooms.get(roomState.getRoomId());
            if (room != null) {
                room.state = roomState.getState();
                room.stateVer = roomState.getStateVer();
                if (adapter != null) {
                    int pos = adapter.getRoomPosition(room);
                    adapter.notifyItemChanged(pos);
                }
            }
        }
    }

    /**
     * Removes the first room whose wawa id matches. Returns true only when that empties the
     * favorites tab, and in that case skips notifyDataSetChanged. No match, or any other tab,
     * returns false.
     */
    public boolean removeRoomByWawaId(int wawaId) {

        if (adapter != null) {
            Room old = null;
            for (Room oldRoom : adapter.getData()) {
                if (oldRoom != null && oldRoom.wawa != null && oldRoom.wawa.id == wawaId) {
                    old = oldRoom;
                    break;
                }
            }
            if (old != null) {
                adapter.getData().remove(old);
                if (adapter.getData().isEmpty() && isFavoriteTab()) {
                    return true;
                }
                adapter.notifyDataSetChanged();
            }
        }
        return false;
    }

    public void refresh() {
        // Refresh without a loading indicator.
        requestRooms(false);
    }

    /**
     * Does nothing, and leaves both flags unchanged, when the presenter is null.
     */
    public void requestRooms(boolean showLoading) {
        if (presenter != null) {
            refreshing = true;
            loadRequested = true;
            presenter.refresh(showLoading);
        }
    }

    @Override
    public void showRooms(List<Room> rooms, boolean refresh, long serverTime) {
        if (refresh) {
            adapter.setNewData(rooms);
            int size = rooms.size();
            if (size > 0) {
                AsyncUtils.removeCallbacks2(preloadRunnable);
                AsyncUtils.runInBackground(preloadRunnable);
            }
        } else {
            adapter.addData(rooms);
        }
        adapter.setServerTime(serverTime);
        mBinding.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                reportVisibleRooms((LinearLayoutManager) mBinding.recyclerView.getLayoutManager());
            }
        });
    }

    private void reportCompletelyVisible(LinearLayoutManager lm) {
        // Only fully visible rows count for exposure, while subscriptions use partly visible rows
        // as well.
        int firstC = lm.findFirstCompletelyVisibleItemPosition();
        int lastC = lm.findLastCompletelyVisibleItemPosition();
        reportExposure(firstC, lastC);
    }

    /**
     * Example: previous set {2,3,4,5} and a new range 4..7. Positions 4 and 5 are skipped, 6 and 7
     * are sent, and the set becomes {4,5,6,7}. A null item stops the loop, and positions after it
     * are not recorded.
     */
    private void reportExposure(int firstC, int lastC) {
        if (null == adapter || firstC > lastC || firstC < 0)
            return;

        // Every position in the range is recorded. The set
        // is then replaced rather than merged, so a room that leaves the fully visible range and
        // comes back is reported again.
        HashSet<Integer> current = new HashSet<>(10);
        for (int i = firstC; i <= lastC; i++) {
            current.add(i);
            // Skips positions reported on the previous pass; later positions in this range are
            // still reported and recorded.
            if (reportedPositions.contains(i)) {
                continue;
            }
            Room room = adapter.getItem(i);
            if (room == null)
                break;
            wawaShowEvent
                    .setRoomId(room.id + "")
                    .setWawaId(room.wawa.id + "")
                    .setWawaName(room.wawa.name)
                    .setTabId(this.tab.id + "")
                    .sendEvent();
        }
        reportedPositions.clear();
        reportedPositions.addAll(current);
    }

    @Override
    public void finishLoadMore() {
        // Skipped once the view is gone, so late presenter callbacks do not touch the adapter.
        if (getView() != null) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void setNoMoreData() {
        if (getView() != null) {
            // Ends load-more for good, then adds the spacer footer where it applies.
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
            addFooterIfNeeded();
        }
    }

    @Override
    public void finishRefresh(boolean fail) {

        // The presenter passes false after a load that succeeded, so an empty list then shows the
        // empty state.
        if (fail) {
            refreshing = false;
        }
        // Empty after a failure shows NO_DATA with a network connection or NETWORK_ERROR without
        // one. Empty after success shows EMPTY, and any rows hide the error layout.
        boolean isNetworkActive = NetworkUtil.isNetworkAvailable(getActivity());
        boolean isEmpty = adapter.getData().isEmpty();
        if (fail && isNetworkActive && isEmpty) {
            mBinding.errorLayout.setErrorType(EmptyCustomView.NO_DATA);//无数据
        } else if (fail && isEmpty) {
            mBinding.errorLayout.setErrorType(EmptyCustomView.NETWORK_ERROR);//网络异常
        } else if (isEmpty) {
            mBinding.errorLayout.setErrorType(EmptyCustomView.EMPTY);//列表为空
        } else {
            mBinding.errorLayout.setErrorType(EmptyCustomView.HIDE);//隐藏异常layout
        }

    }

    @Override
    public void hideLoading() {
        // Forwards to the callback, if one is set.
        if (callback != null)
            callback.onAction();
    }

    private boolean isFavoriteTab() {
        // The favorites tab is recognized only by its id matching HomePagerFragment.FAVOR_TAB_ID.
        return tab.id == HomePagerFragment.FAVOR_TAB_ID;
    }

    private void addFooterIfNeeded() {
        // Adds the spacer only once, while no footer exists, and only for machine type 0.
        if (adapter.getFooterLayoutCount() == 0 && presenter.getMachineType() == 0) {
            adapter.addFooterView(createSpacerFooter());
        }

    }

    /**
     * Inflates a footer that shows the tab's banner image. A guarded click opens tab.bannerUrl
     * through SchemeHandlerActivity.
     */
    private View createBannerFooter() {
        View bannerItem = getLayoutInflater()
                .inflate(R.layout.item_room_list_footer, null);
        ImageView iv_icon = bannerItem.findViewById(R.id.iv_item_footer);
        com.bumptech.glide.Glide.with(this)
                .load(UrlUtils.resolveImageUrl(tab.bannerImage))
                .into(iv_icon);
        iv_icon.setOnClickListener(v -> {
            if (ClickGuard.isValidClick()) {
                SchemeHandlerActivity.launchFromPush(getContext(), Uri.parse(tab.bannerUrl), null);
            }
        });
        return bannerItem;
    }

    /**
     * A blank view whose minimum height is the action_bar_height dimension.
     */
    private View createSpacerFooter() {
        View spacerItem = new View(getActivity());
        spacerItem.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.action_bar_height));
        return spacerItem;

    }


    public HomeCallback getCallback() {
        return callback;
    }

    public void setCallback(HomeCallback callback) {
        this.callback = callback;
    }

    public void scrollToTop() {
        // Skipped when the binding is not available.
        if (mBinding != null && mBinding.recyclerView != null)
            mBinding.recyclerView.smoothScrollToPosition(0);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Lets the host react whenever the presenter calls hideLoading.
     */
    public interface HomeCallback {
        public void onAction();
    }
}
