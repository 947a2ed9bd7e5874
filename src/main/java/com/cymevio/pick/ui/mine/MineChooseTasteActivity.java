/*
 * Hosts a two-tab pager: the first page lists the user's own products (MineProductFragment) and
 * the second lists followed ones (MineFollowFragment). Both fragments report back through
 * ProductActionCallback. A product selection opens a share bottom sheet, and a red-dot change
 * toggles the dot inside that tab's custom view. The fragments pass TAB_PRODUCT (0) and TAB_FOLLOW
 * (1) as tab indexes, so these values must match the pager positions. Activity results are
 * forwarded to ShareManager so the share library can complete its flows.
 */
package com.cymevio.pick.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quararen.share.ShareManager;
import com.quararen.toast.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.gallania.base.BaseActivity;
import com.gallania.base.mta.event.EventMySelectionPv;
import com.gallania.base.widget.dialog.CommonBottomDialog;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.TasteMineChooseActivityBinding;
import com.cymevio.claw.share.ShareBottomView;
import com.cymevio.claw.share.ShareHelper;
import com.cymevio.claw.utils.AsyncUtils;
import com.cymevio.pick.models.ProductBean;
import com.cymevio.pick.ui.mine.callback.ProductActionCallback;
import com.cymevio.pick.ui.mine.fragment.MineFollowFragment;
import com.cymevio.pick.ui.mine.fragment.MineProductFragment;

public class MineChooseTasteActivity extends BaseActivity<TasteMineChooseActivityBinding> implements ProductActionCallback<ProductBean> {

    /**
     * Created in setViewData. It owns the two tab fragments and builds the tab views that
     * onTabPointChanged later looks into.
     */
    private TabPagerAdapter pagerAdapter;

    /**
     * 我的选品中心
     */
    public static void start(@NonNull Context context) {
        context.startActivity(buildIntent(context));
    }

    /**
     * Sends the page-view event each time an intent is built, so every start call is counted
     * before the activity opens.
     */
    private static Intent buildIntent(final Context context) {
        final Intent intent = new Intent(context, MineChooseTasteActivity.class);
        EventMySelectionPv mySelectionPv = new EventMySelectionPv();
        mySelectionPv.sendEvent();
        return intent;

    }

    @Override
    protected boolean checkData(Bundle savedInstanceState) {

        return true;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.taste_mine_choose_activity;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        pagerAdapter = new TabPagerAdapter(getSupportFM());
        // The limit equals the page count, so with two pages the other tab stays alive and does
        // not reload its list when the user switches.
        mBinding.viewPager.setOffscreenPageLimit(TabPagerAdapter.PAGE_COUNT);
        mBinding.viewPager.setAdapter(pagerAdapter);
        // Creates one tab per adapter page. Titles are null, so each tab is then given a custom
        // view that holds the label and the red dot.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        for (int i = 0; i < TabPagerAdapter.PAGE_COUNT; i++) {
            final TabLayout.Tab tabAt = mBinding.tabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(pagerAdapter.createTabView(i));
            }
        }
    }

    /**
     * Serves the same two fragment instances for positions 0 and 1, and wires each of them to this
     * activity as its listener.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private static final int PAGE_COUNT = 2;

        private MineProductFragment productFragment;
        private MineFollowFragment followFragment;

        TabPagerAdapter(FragmentManager fm) {
            super(fm);
            if (productFragment == null) {
                productFragment = new MineProductFragment();
            }
            if (followFragment == null) {
                followFragment = new MineFollowFragment();
            }
            productFragment.setSelectionListener(MineChooseTasteActivity.this);
            followFragment.setSelectionListener(MineChooseTasteActivity.this);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return productFragment;
                // Any position other than 0 maps to the follow tab; getCount keeps positions at 0
                // or 1.
                default:
                    return followFragment;
            }
        }

        /**
         * FragmentPagerAdapter can hand back a fragment the FragmentManager already holds, for
         * example after the activity is recreated, instead of the one from getItem. Setting the
         * listener again here keeps that fragment reporting to this activity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final Object item = super.instantiateItem(container, position);
            if (item instanceof MineProductFragment) {
                ((MineProductFragment) item).setSelectionListener(MineChooseTasteActivity.this);
            } else if (item instanceof MineFollowFragment) {
                ((MineFollowFragment) item).setSelectionListener(MineChooseTasteActivity.this);
            }
            return item;
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        /**
         * Inflates without a parent, so the view has no layout params until TabLayout attaches it.
         * Position 0 gets the choose label, and every other position gets the follows label.
         */
        private View createTabView(int position) {
            final View tabView = LayoutInflater.from(getActivityContext()).inflate(R.layout.taste_tab_custom_view, null);
            final TextView tabTv = tabView.findViewById(R.id.tab_tv);
            tabTv.setText(position == 0 ? R.string.taste_tab_mine_choose : R.string.taste_tab_mine_follows);
            return tabView;
        }
    }

    private void shareProduct(final ProductBean data) {
        // These checks come first because a dialog cannot be shown on a finishing or destroyed
        // activity; a null product is ignored too.
        if (isDestroyed() || isFinishing()) {
            return;
        }

        if (data == null) {
            return;
        }

        final CommonBottomDialog dialog = new CommonBottomDialog(this, com.gallania.base.R.style.BottomViewWhiteWithDim);
        final ShareBottomView bottomLayout = new ShareBottomView(this);
        // The product name is inserted into the localized share text.
        bottomLayout.setDescribe(String.format(getString(R.string.pick_product_share), data.getName()));
        dialog.setView(bottomLayout);
        dialog.show();
        // The lambda builds the share content for whichever platform the user taps. The listener
        // only reacts to errors and cancels.
        bottomLayout.showWithListener(socializeMedia -> ShareHelper.createProductShare(ShareHelper.toPlatformLabel(socializeMedia), 6, data), new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {

            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // Toasts are posted to the main thread so they show whichever thread reports the
                // result. An error shows the throwable's message.
                AsyncUtils.runOnMainThread(() -> ToastUtil.show(getActivityContext(), t.getMessage()));
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                AsyncUtils.runOnMainThread(() -> ToastUtil.show(getActivityContext(), R.string.share_failed));
            }
        });
    }


    /**
     * Called by either tab when the share icon of a short-listed item is tapped.
     */
    @Override
    public void onProductSelected(final ProductBean product) {
        shareProduct(product);
    }

    @Override
    public void onTabPointChanged(final int tabPosition, boolean show) {
        // Skips negative indexes, such as the -1 that the base fragment's getTabType returns. The
        // dot lives in the view built by createTabView.
        if (tabPosition > -1) {
            final TabLayout.Tab tab = mBinding.tabLayout.getTabAt(tabPosition);
            if (tab != null) {
                final View customView = tab.getCustomView();
                if (customView != null) {
                    customView.findViewById(R.id.taste_tab_point).setVisibility(show ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the share library can finish flows that returned through this
        // activity.
        ShareManager.INSTANCE.onActivityResult(requestCode, resultCode, data);
    }
}
