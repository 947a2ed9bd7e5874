/*
 * Shows the home screen: a header with banner, marquee and icon menu built from the entrance blog,
 * above a ViewPager that has one HomeFragment per room tab. tabs and fragments are parallel lists
 * in the same order, and the adapter, tab titles and page selection all index into both. The favor
 * tab is held aside when tabs load and is inserted at favorTabIndex only while its room list is
 * non-empty, which checkFavorTab checks again at load time and on ShowFavorTabEvent.
 * Pull-to-refresh either refreshes the current tab or reloads the tabs, and AppBarLayout offset
 * changes are sent out on EventBusTop as throttled Flags events.
 */
package com.cymevio.claw.ui.main.home;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.quarorel.hd.ui.top.HeadLineActivity;
import com.quararen.http.HttpCallback;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.util.ActivityUtil;
import com.quararen.util.ClickGuard;
import com.quararen.util.DensityUtil;
import com.quararen.util.StringUtils;
import com.gallania.base.BaseFragment;
import com.cymevio.base.event.EventBusTop;
import com.gallania.base.mta.event.EventRoomTabChange;
import com.gallania.base.widget.FavorView;
import com.cymevio.claw.R;
import com.cymevio.claw.api.BannerApi;
import com.cymevio.claw.api.RoomApi;
import com.cymevio.claw.databinding.HomePagerBinding;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.models.HomeListData;
import com.cymevio.claw.models.banner.Banner;
import com.cymevio.claw.models.banner.HomeBlogEntity;
import com.cymevio.claw.models.banner.IconModule;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.models.core.RoomTabs;
import com.cymevio.claw.ui.SchemeHandlerActivity;
import com.cymevio.claw.utils.UrlUtils;
import com.cymevio.claw.utils.events.Flags;
import com.cymevio.claw.widget.home.GvMenuViewKt;
import com.cymevio.claw.widget.home.HomeWidgetManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页：Tab + ViewPager 展示娃娃机分类
 */
public class HomePagerFragment extends BaseFragment<HomePagerBinding> {

    private static final String TAG = "xyz home pager";

    public static final int FIRST_PAGE = 1;
    /**
     * 为显示loading的时间
     */
    private static final int REFRESH_DELAY = 1000;
    /**
     * 收藏tab的id
     */
    public static final int FAVOR_TAB_ID = 44;
    /**
     * Time of the last Flags post, used to send at most one event every 300 ms.
     */
    private long lastOffsetEventMillis;

    private FragmentStatePagerAdapter pagerAdapter;
    /**
     * Kept the same size and order as fragments, because getPageTitle indexes this list with
     * adapter positions.
     */
    private ArrayList<RoomTabs.Tab> tabs = new ArrayList<>();
    private ArrayList<HomeFragment> fragments = new ArrayList<>();
    private List<Banner> banners = new ArrayList<>();

    private boolean blogLoading = false;//是否正在加载

    private boolean tabsLoaded = false;//加载Tab成功

    private int lastOffset = 0;// 记录上一次的偏移量

    private int scrollThreshold;//滚动阈值

    /**
     * Position among the shown tabs where the favor tab is inserted, counted while tabs load.
     */
    private int favorTabIndex = 0;//favorTab显示的位置
    private HomeFragment favorFragment;
    private RoomTabs.Tab favorTab;
    /**
     * Holds only the latest event received while the fragment was not resumed, and is replayed in
     * onResume.
     */
    private FavorView.ShowFavorTabEvent pendingFavorEvent;//页面不可见时收到的事件

    /**
     * Passed to every tab fragment, so a tab finishing its load can close the pull-refresh
     * spinner.
     */
    private HomeFragment.HomeCallback refreshCallback = this::finishRefresh;

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_home_pager;
    }

    @Override
    protected void initView(View rootView) {
        registEventBus(this);

        mBinding.refreshLayout.setOnRefreshListener(layout -> {
            if (ActivityUtil.isFinishing(getActivity())) {
                finishRefresh();
                return;
            }

            // An empty banner means the header has not loaded yet, so a pull also retries the blog
            // request.
            if (mBinding.banner.isEmpty()) {
                loadHomeBlog();
            }

            int curPos = mBinding.roomViewPager.getCurrentItem();

            // If the tabs never loaded, or the current page has no usable fragment or presenter,
            // the refresh falls back to reloading the whole tab list.
            if (tabsLoaded && curPos >= 0 && curPos < fragments.size()) {
                HomeFragment tabFragment = fragments.get(curPos);
                if (tabFragment != null && tabFragment.getPresenter() != null) {
                    tabFragment.refresh();
                } else {
                    //当前tab不可用时重新加载标签
                    loadTabs();
                }
            } else {
                loadTabs();
            }
        });
        scrollThreshold = DensityUtil.dp2px(16.0F);
        // AppBarLayout reports 0 when fully expanded and negative values as it collapses.
        mBinding.appBarLayout.addOnOffsetChangedListener((appBarLayout, offset) -> {
            // lastOffset only moves when this check passes, so small moves add up until they reach
            // the threshold. For example, with a 16 dp threshold, moving from 0 to -10 posts
            // nothing, and then -20 posts because the total change is 20.
            if (Math.abs(lastOffset - offset) >= scrollThreshold ||
                    (offset == 0 && lastOffset != 0)) {
                //当上次offset和这次offset之差不小于滚动阈值，或者当offset为0表示展开时触发
                long current = System.currentTimeMillis();

                if (current - lastOffsetEventMillis > 300) {
                    //300ms内只分发一次事件
                    int h = mBinding.collapsingToolbar.getHeight();
                    // For example, with lastOffset -10 and offset -40, the difference is 30, so
                    // isScrollDown is true. With h = 200, -40 >= -200, so isHeadShown is also
                    // true.
                    boolean isScrollDown = (lastOffset - offset) > 0;
                    boolean isHeadShown = offset >= -h;

                    if (isScrollDown || isHeadShown) {
                        EventBusTop.getDefault().post(new Flags(isScrollDown, isHeadShown));
                        lastOffsetEventMillis = current;
                    }
                }

                // Updated even when the 300 ms throttle skipped the post, so the next comparison
                // starts from the current offset.
                lastOffset = offset;
            }
        });

        pagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return StringUtils.emptyIfNull(tabs.get(position).name);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes every notifyDataSetChanged rebuild the pages. This is needed
                // because the favor fragment is inserted into and removed from the middle of the
                // list.
                return POSITION_NONE;
            }
        };
        // Keeps up to five pages on each side alive, so switching between nearby tabs does not
        // recreate them.
        mBinding.roomViewPager.setOffscreenPageLimit(5);
        mBinding.roomViewPager.setAdapter(pagerAdapter);
        mBinding.roomViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position >= fragments.size() || position < 0){
                    return;
                }

                if (position < tabs.size()) {
                    RoomTabs.Tab tab = tabs.get(position);
                    if (tab != null) {
                        new EventRoomTabChange().setTabName(tab.name).setTabId(tab.id + "").setTabPos(position + "").sendEvent();
                    }
                }

                int size = fragments.size();

                // Only the selected tab stays subscribed, and all other tabs are unsubscribed.
                for (int i = 0; i < size; i++) {
                    if (i == position) {
                        fragments.get(i).setSubscribed(true);
                    } else {
                        fragments.get(i).setSubscribed(false);
                    }
                }

                // Tabs load lazily: the first time a page is selected, it fetches its data.
                if (!fragments.get(position).isDataLoaded()) {
                    fragments.get(position).refresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBinding.tabLayout.setupWithViewPager(mBinding.roomViewPager);
        mBinding.tabLayout.setSmoothScrollingEnabled(true);

        loadTabs();
    }

    /**
     * 根据tab的id选中对应的tab，找不到时选中第一个
     */
    public void selectTab(int tabId) {
        if (tabs == null || tabs.isEmpty() || mBinding == null) {
            return;
        }

        // Defaults to index 0, so an unknown tabId selects the first tab.
        int tabIndex = 0;
        for (int i = 0; i < tabs.size(); ++i) {
            if (tabId == tabs.get(i).id) {
                tabIndex = i;
                break;
            }
        }

        mBinding.roomViewPager.setCurrentItem(tabIndex, true);
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // The blog request is posted 500 ms after the view is set up, through the marquee view's
        // message queue.
        mBinding.marqueeLayout.postDelayed(this::loadHomeBlog, 500);
        mBinding.marqueeLayout.setItemClickListener((position, headLineDetail) -> {
            if (ClickGuard.canClick()) {
                HeadLineActivity.open(getActivityContext());
            }
        });
        mBinding.marqueeLayout.setOnClickListener(v -> {
            if (ClickGuard.canClick()) {
                HeadLineActivity.open(getActivityContext());
            }
        });
    }

    private void bindMenuItem(GvMenuViewKt menu, int index, Banner menuItem) {
        menu.bind(menuItem, index);
        menu.setOnClickListener(v1 -> {
            if (ClickGuard.canClick() && menuItem.openUrl != null) {
                SchemeHandlerActivity.launchFromPush(getActivityContext(), Uri.parse(menuItem.openUrl), null);
            }
        });
    }

    //可见性变化时同步onResume/onPause
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A hidden page gets no lifecycle callbacks of its own, so visibility changes are
        // forwarded to onResume and onPause. That drives HomeWidgetManager and the replay of
        // pending favor events.
        super.setUserVisibleHint(isVisibleToUser);

        if (!isAdded()) {
            return;
        }

        // Resume only runs when the fragment is also resumed, so a visibility change during
        // startup does not run onResume early.
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    //结束刷新
    private void finishRefresh() {
        if (mBinding == null) {
            return;
        }

        if (mBinding.refreshLayout.isRefreshing()) {
            // The spinner closes REFRESH_DELAY ms later so the loading state stays visible
            // briefly.
            mBinding.refreshLayout.finishRefresh(REFRESH_DELAY);
        }
    }

    //加载房间分类
    private void loadTabs() {
        RoomApi.getRoomTabs(new HttpCallback<RoomTabs>() {

            @Override
            public void onSuccess(RoomTabs data) {
                handleTabs(data);
            }

            private void handleTabs(RoomTabs data) {
                // A null list or a destroyed view leaves the current tabs untouched, and
                // tabsLoaded is not set.
                if (data.list == null || mBinding == null) {
                    return;
                }

                tabsLoaded = true;

                // Both lists are rebuilt from the server response, so stale fragments from an
                // earlier load are dropped together with their tabs.
                fragments.clear();
                tabs.clear();

                int tabPosition = 0;
                for (RoomTabs.Tab tab : data.list) {
                    if (tab != null) {

                        // 按配置隐藏machineType为1的tab
                        if (tab.machineType == 1 && AppConfigManager.getInstance().isHuaweiChannel()) {
                            continue;
                        }

                        HomeFragment homeFragment = HomeFragment.newInstance(tab);
                        homeFragment.setCallback(refreshCallback);

                        // The favor fragment starts loading at once but stays out of the lists.
                        // Example: with server tabs [A, favor, B], favorTabIndex is 1, tabs become
                        // [A, B], and the favor tab is later inserted between them.
                        if (tab.id == FAVOR_TAB_ID) {
                            favorTabIndex = tabPosition;
                            favorFragment = homeFragment;
                            favorFragment.refresh();
                            favorTab = tab;

                        } else {
                            tabs.add(tab);
                            fragments.add(homeFragment);
                        }

                        // Hidden machineType 1 tabs are skipped before this count, so
                        // favorTabIndex only counts tabs that are actually shown.
                        tabPosition++;
                    }
                }

                // Fragment 0 is marked before the notify, which creates its view at once: setViewData
                // loads the first tab only when it is marked. Index 0 is never the favor fragment
                // here, because that fragment is not added to the list in the loop.
                if (tabs.size() > 0) {
                    fragments.get(0).setFirstTab(true);
                }
                pagerAdapter.notifyDataSetChanged();

                if (tabs.size() > 0) {
                    mBinding.tabLayout.setVisibility(View.VISIBLE);
                    // The favor tab is only checked once at least one other tab exists.
                    checkFavorTab();
                } else {
                    mBinding.tabLayout.setVisibility(View.GONE);
                }

                if (!fragments.isEmpty()) {
                    // The first page is subscribed by hand because onPageSelected does not run for
                    // the page shown at start.
                    fragments.get(0).setSubscribed(true);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // On failure all tabs are cleared and the tab bar is hidden. The next
                // pull-to-refresh sees tabsLoaded false and reloads the tabs.
                tabsLoaded = false;
                mBinding.tabLayout.setVisibility(View.GONE);
                fragments.clear();
                tabs.clear();
                pagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish(HttpFinishInfo response) {
                super.onFinish(response);
                // Closes the pull spinner whether the tab request succeeded or not.
                finishRefresh();
            }
        });
    }

    //加载首页博客
    private void loadHomeBlog() {
        // A second request while one is running only closes the spinner and waits for the first
        // one.
        if (blogLoading) {
            finishRefresh();
            return;
        }

        blogLoading = true;

        // The callback is tied to the fragment lifecycle through getLifecycle().
        BannerApi.getEntranceBlog(new HttpCallback<HomeBlogEntity>(getLifecycle()) {
            @Override
            public void onSuccess(HomeBlogEntity data) {
                handleBlog(data);
            }

            private void handleBlog(HomeBlogEntity data) {
                showBlog(data);
            }

            @Override
            public void onFinish(HttpFinishInfo response) {
                super.onFinish(response);
                blogLoading = false;
                finishRefresh();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    /**
     * Builds a HomeBlogEntity locally, with only an icon module of five identical entries, and
     * renders it through showBlog. The banner and message modules stay null, so they are not
     * changed.
     */
    private void loadSampleBlog() {
        List<Banner> iconList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            Banner banner = new Banner();
            banner.badgeText = "喵\uD83D\uDC31";
            banner.name = "ice";
            banner.title = "bulala";
            banner.resource = "https://img.zcool.cn/community/01a2815b444ae2a80120b9598ec5c5.jpeg@520w_390h_1c_1e_1o_100sh.jpg";
            banner.InverseResource = "https://img.zcool.cn/community/018bd55b45a39fa8012036bed5a2b4.jpeg@520w_390h_1c_1e_1o_100sh.jpg";
            banner.InverseName = "winter";
            banner.openUrl = "http://www.bing.com";

            iconList.add(banner);
        }

        HomeBlogEntity data = new HomeBlogEntity();
        
        IconModule iconModule = new IconModule();
        iconModule.setIconCount(iconList.size());
        iconModule.setIconList(iconList);
        iconModule.setShow(true);

        data.setIconModule(iconModule);

        showBlog(data);
    }

    private void showBlog(HomeBlogEntity data) {
        // A null module leaves its view as it is, while a module with isShow false hides its view.
        if (data.getBannerModule() != null) {

            if (data.getBannerModule().isShow()) {
                mBinding.banner.setVisibility(View.VISIBLE);
                showBanners(data.getBannerModule().getBannerList());
            } else {
                mBinding.banner.setVisibility(View.GONE);
            }

        }

        if (data.getMessageModule() != null) {
            if (data.getMessageModule().isShow()) {
                mBinding.marqueeLayout.setVisibility(View.VISIBLE);
                mBinding.marqueeLayout.updateMessages(data.getMessageModule());
            } else {
                mBinding.marqueeLayout.setVisibility(View.GONE);
            }
        }

        if (data.getIconModule() != null) {
            if (data.getIconModule().isShow()) {
                mBinding.gvMenuLayout.setVisibility(View.VISIBLE);
                // Old icons are removed first so that showing the blog again does not duplicate
                // the menu.
                mBinding.gvMenuLayout.removeAllViews();
                showIconMenu(data.getIconModule().getIconList());
            } else {
                mBinding.gvMenuLayout.setVisibility(View.GONE);
            }
        }
    }

    private void showIconMenu(List<Banner> list) {
        // An empty or null list adds no icons and leaves the HomeWidgetManager icon state
        // unchanged.
        if (list == null || list.isEmpty()) {
            return;
        } else {
            HomeWidgetManager.getInstance().setIconShown(true);
            HomeWidgetManager.getInstance().setIconCount(list.size());
        }

        int pos = 0;
        for (Banner e : list) {
            // Inflated without a root, so addView gives it default LinearLayout params, which the
            // cast below relies on.
            GvMenuViewKt menuView = (GvMenuViewKt) getLayoutInflater().inflate(R.layout.item_gvmenu, null);
            mBinding.gvMenuLayout.addView(menuView);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) menuView.getLayoutParams();
            // Zero width with weight 1 splits the row equally. For example, five icons each take
            // one fifth.
            layoutParams.width = 0;
            layoutParams.weight = 1;
            menuView.setLayoutParams(layoutParams);

            bindMenuItem(menuView, pos, e);
            pos++;
        }
    }

    //显示顶部banner
    private void showBanners(List<Banner> list) {
        if (mBinding == null || isDestroyed()) {
            return;
        }

        if (list == null || list.isEmpty()) {
            mBinding.banner.setVisibility(View.GONE);
            return;
        } else {
            mBinding.banner.setVisibility(View.VISIBLE);
        }

        // Copied into a field so the click listener reads the list currently shown, and stale
        // positions fail the size check.
        banners.clear();
        banners.addAll(list);

        mBinding.banner.setOnBannerItemClickListener(position -> {
            if (position < banners.size()) {
                String url = banners.get(position).openUrl;
                if (!TextUtils.isEmpty(url)) {
                    SchemeHandlerActivity.launchFromPush(getContext(), Uri.parse(url), null);
                }
            }
        });
        mBinding.banner.setBannerData(UrlUtils.toImageUrls(banners));
    }

    /**
     * Delivered on the main thread, so the view and list changes below need no further
     * synchronization.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FavorView.ShowFavorTabEvent event) {
        if (isResumed()) {
            handleFavorEvent(event);
        } else {
            //保留最近一次事件
            pendingFavorEvent = event;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(pendingFavorEvent != null){
            handleFavorEvent(pendingFavorEvent);
            pendingFavorEvent = null;
        }

        HomeWidgetManager.getInstance().resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        HomeWidgetManager.getInstance().pause();
    }

    /**
     * 是否显示"收藏"tab
     */
    private void checkFavorTab() {
        // Asks for the first page of the favor tab only to see whether it has any rooms: a
        // non-empty list shows the tab and an empty one hides it. Nothing happens when the server
        // sent no favor tab.
        RoomApi.getRecommendRooms(FAVOR_TAB_ID, FIRST_PAGE, false, new HttpCallback<HomeListData<Room>>() {
            @Override
            public void onSuccess(HomeListData<Room> data) {
                handleRooms(data);
            }

            private void handleRooms(HomeListData<Room> data) {
                if (isDestroyed()) {
                    return;
                }

                if (data == null || data.list == null) {
                    return;
                }

                if (favorFragment != null) {
                    if (data.list.size() > 0) {
                        showFavorTab();
                    } else {
                        hideFavorTab();
                    }
                }
            }
        });
    }

    private void handleFavorEvent(FavorView.ShowFavorTabEvent event) {
        if (favorFragment == null || event == null) {
            return;
        }

        //已显示该tab
        if (fragments.contains(favorFragment)) {
            if (event.isDelete) {
                if (favorFragment.removeRoomByWawaId(event.wawaId)) {
                    //删除后返回true时隐藏Tab
                    hideFavorTab();
                }
            } else {
                // 刷新收藏列表
                favorFragment.refresh();
            }
        } else {
            //未显示该tab，重新检查是否需要显示
            checkFavorTab();
        }
    }

    private void showFavorTab() {
        if (fragments.contains(favorFragment)) {
            return;
        }
        Log.i("xyz homePager", "showFavorTab");

        // Inserted into both lists at the same index to keep the lists parallel.
        fragments.add(favorTabIndex, favorFragment);
        tabs.add(favorTabIndex, favorTab);
        pagerAdapter.notifyDataSetChanged();

        // The selected index is moved so the user stays on the same tab after the insertion.
        shiftSelectionForFavor(false);
        favorFragment.refresh();
    }

    private void hideFavorTab() {
        if (!fragments.contains(favorFragment)) {
            return;
        }
        Log.i("xyz homePager", "hideFavorTab");

        // Removed by reference from both lists, so the remaining order is kept.
        fragments.remove(favorFragment);
        tabs.remove(favorTab);
        pagerAdapter.notifyDataSetChanged();

        //Tab位于当前页的前面时，需要修改当前tab选项
        shiftSelectionForFavor(true);
    }

    /**
     * Moves the selection by one when the current index is at or after favorTabIndex, and clamps
     * it to the list range. For example, with favorTabIndex 1, showing the tab moves index 2 to 3,
     * hiding it moves 3 to 2, and index 0 is never changed.
     */
    private void shiftSelectionForFavor(boolean isHide) {
        int currentPage = mBinding.roomViewPager.getCurrentItem();
        if (currentPage >= favorTabIndex) {
            int pos = currentPage + (isHide ? -1 : 1);//在当前页面之前，就把当前页+1或-1，否则不变
            pos = Math.max(0, pos);
            pos = Math.min(pos, fragments.size() - 1);//限制范围
            mBinding.roomViewPager.setCurrentItem(pos);
        }
    }

    public void refreshCurrentTab() {
        if (!isDestroyed() && mBinding != null && mBinding.roomViewPager != null) {
            int position = mBinding.roomViewPager.getCurrentItem();

            // Checks the bounds because the pager index can point outside the lists after they are
            // cleared when a tab load fails.
            if (fragments.size() > position && position >= 0) {
                fragments.get(position).refresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting these flags makes a new view treat tabs as not loaded and allows a new blog
        // request. Unregistering here matches the registration in initView.
        tabsLoaded = false;
        blogLoading = false;
        unregisterEventBus(this);
    }
}
