/*
 * Shows a doll's details and its recent catch records as two pages of a ViewPager inside a nested
 * scroll view. The doll id and room id read in initData feed the pager adapter built in initView,
 * so initData has to run first. After layout the pager is sized to fill the screen below the
 * anchor view and the tab strip. A scroll listener shows a second tab strip pinned at the top once
 * the first one reaches the anchor, and stops the outer scroll while it is pinned. Both tab strips
 * are bound to the same pager, so either one switches pages.
 */
package com.cymevio.claw.ui.live.base.dolldetail;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quararen.util.Logger;
import com.quararen.util.ScreenUtils;
import com.gallania.base.BaseFragment;
import com.cymevio.base.event.EventBusTop;
import com.cymevio.claw.R;
import com.cymevio.claw.ui.fragment.detail.DollDetailsFragment;
import com.cymevio.claw.ui.fragment.record.CatchRecordFragment;
import com.cymevio.claw.ui.live.LiveItem;
import com.cymevio.claw.ui.live.LiveType;
import com.cymevio.claw.utils.events.BoolBox;
import com.cymevio.claw.widget.JudgeNestedScrollView;
import com.cymevio.claw.widget.recommend.RecommendDollView;
import com.cymevio.claw.widget.tab.MainTabLayout;

/**
 * 娃娃详情页和抓取记录
 */

public class BaseDollFragment<T extends BaseDollFragment> extends BaseFragment<ViewDataBinding> implements LiveItem {
    /**
     * Stays null until initView assigns a fresh lookup; createViewHolder builds its own set
     * without assigning this field.
     */
    @NonNull
    public BaseDollFragment<T>.DollViews views;//娃娃界面的所有控件
    private DollPagerAdapter pagerAdapter;
    private int wawaId;
    private int dollRoomId;
    /**
     * Height of the anchor view in pixels, measured after layout; it is the on-screen y at which
     * the tab strip counts as pinned.
     */
    private int toolbarPositionY;

    @Override
    public Object createViewHolder() {
        return createViews();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Keys "uid" and "doll_rid" default to -1 when absent; they become the doll id and room id
        // handed to the two pages.
        wawaId = savedInstanceState.getInt("uid", -1);
        dollRoomId = savedInstanceState.getInt("doll_rid", -1);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.activity_live;
    }

    public BaseDollFragment<T>.DollViews createViews() {
        DollViews dollViews = new DollViews();
        // Each lookup depends on an id in activity_live; an id missing from that layout leaves its
        // field null.
        dollViews.scrollView = getRootView().findViewById(R.id.jns_scrollview);
        dollViews.collapsingToolbar = getRootView().findViewById(R.id.collapse);
        dollViews.recommendView = getRootView().findViewById(R.id.rd_view);
        dollViews.detailContainer = getRootView().findViewById(R.id.detail_container);
        dollViews.tabStrip = getRootView().findViewById(R.id.tabStrip);
        dollViews.viewPager = getRootView().findViewById(R.id.viewPager);
        dollViews.anchorView = getRootView().findViewById(R.id.view);
        dollViews.tabStripSub = getRootView().findViewById(R.id.tabStrip_sub);
        return dollViews;
    }

    @Override
    public LiveType requestLiveType() {
        return LiveType.Normal;
    }

    @Override
    protected void initView(View rootView) {
        views = createViews();
        // post waits until layout is done so the heights are non-zero. Example: screen 1920,
        // anchor 200 and tab strip 120 give the pager 1920 - 200 - 120 = 1600 pixels.
        views.anchorView.post(new Runnable() {
            @Override
            public void run() {
//                定位视图
                toolbarPositionY = views.anchorView.getHeight();
                Logger.debug("----------------toolBarPositionY------------:" + toolbarPositionY);
                ViewGroup.LayoutParams layoutParams = views.viewPager.getLayoutParams();
                layoutParams.height = ScreenUtils.getScreenHeight() - toolbarPositionY - views.tabStrip.getHeight();
                views.viewPager.setLayoutParams(layoutParams);
            }
        });
        views.scrollView.setScrollChangeListener(new JudgeNestedScrollView.ScrollChangeListener() {
            @Override
            public void onScrollChanged(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int[] location = new int[2];
                views.tabStrip.getLocationOnScreen(location);
                int x = location[0];  //获取当前控件的位置
                int y = location[1];

                // Once the tab strip's screen y reaches the anchor height, the pinned copy shows
                // and the outer view stops scrolling; below that the copy hides and scrolling
                // resumes.
                if (y <= toolbarPositionY) {
                    //                    开始吸顶销毁
                    views.tabStripSub.setVisibility(View.VISIBLE);
                    views.scrollView.setNeedScroll(false);
                } else {
                    views.tabStripSub.setVisibility(View.GONE);
                    views.scrollView.setNeedScroll(true);
                    Logger.debug("---------tabStripSub----:" + true);
                }
            }

            /**
             * 拖动距离变化
             * @param pullDown  是否下拉
             */
            @Override
            public void onPullDownChanged(boolean pullDown) {
                // The pull-down state is only posted as a BoolBox on EventBusTop and is not
                // handled here.
                EventBusTop.getDefault().post(new BoolBox(pullDown));
            }
        });
            // The adapter constructor reads wawaId and dollRoomId, so both must be set before this
            // line runs.
            pagerAdapter = new DollPagerAdapter(getChildFragmentManager());
            views.viewPager.setAdapter(pagerAdapter);
            views.tabStripSub.setupWithViewPager(views.viewPager);
            // The listener only logs tab changes; page switching comes from setupWithViewPager.
            views.tabStrip.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    Logger.debug("切换--->onTabSelected");
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    Logger.debug("切换--->onTabUnselected");
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    Logger.debug("切换--->onTabReselected");
                }
            });
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // The main tab strip is bound here, the pinned copy already in initView.
        views.tabStrip.setupWithViewPager(views.viewPager);
    }

    public void setScrollViewVisibility(int visibility) {
        // Does nothing until initView has filled views.
        if (views != null) {
            views.scrollView.setVisibility(visibility);
        }
    }

    public void showCatchRecordTab() {
        // Index 1 is the catch-record page in DollPagerAdapter.
        views.viewPager.setCurrentItem(1);
    }

    public class DollViews {
        public MainTabLayout tabStrip;
        public MainTabLayout tabStripSub;
        public CollapsingToolbarLayout collapsingToolbar;
        public LinearLayout detailContainer;
        public ViewPager viewPager;
        public JudgeNestedScrollView scrollView;
        public View anchorView;
        public RecommendDollView recommendView;
    }

    private class DollPagerAdapter extends FragmentPagerAdapter {
        /**
         * Title order matches getItem, 0 details and 1 catch records, and the array length sets
         * the page count of 2.
         */
        private String[] titles = {getString(R.string.activity_doll_detail), getString(R.string.live_recent_catch_result)};
        CatchRecordFragment catchRecordFragment;
        DollDetailsFragment dollDetailsFragment;

        public DollPagerAdapter(FragmentManager fm) {
            super(fm);
            // Both pages are created once here and the same instances are returned by every
            // getItem call.
            catchRecordFragment = CatchRecordFragment.newInstance(dollRoomId);
            dollDetailsFragment = DollDetailsFragment.newInstance(wawaId);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 1 returns the details page.
            if (position == 1) {
                return catchRecordFragment;
            } else {
                return dollDetailsFragment;
            }
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
