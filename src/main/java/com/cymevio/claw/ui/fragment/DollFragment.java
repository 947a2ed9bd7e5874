/*
 * Hosts a two-page tab view for one doll: page 0 shows a DollDetailsFragment built from uid and
 * page 1 shows a CatchRecordFragment built from dollRid. newInstance packs both ids into a Bundle,
 * initData reads them back, and initView builds the pager adapter from the two fields, so initData
 * has to run before initView. setViewData then links the tab layout to the pager.
 */
package com.cymevio.claw.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.gallania.base.BaseFragment;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.FragmentDollBinding;
import com.cymevio.claw.ui.fragment.detail.DollDetailsFragment;
import com.cymevio.claw.ui.fragment.record.CatchRecordFragment;

/**
 * 娃娃界面容器
 *
 */

public class DollFragment extends BaseFragment<FragmentDollBinding> {
    private DollPagerAdapter pagerAdapter;
    private int uid;
    private int dollRid;
    private class DollPagerAdapter extends FragmentPagerAdapter {
        /**
         * Its length sets the page count to two, and getPageTitle indexes it directly by position.
         */
        private String[] titles = {"娃娃详情", "最近抓中"};
        /**
         * Both child fragments are built once, when the adapter is built, from the outer fields'
         * values at that moment.
         */
        CatchRecordFragment recordFragment = CatchRecordFragment.newInstance(dollRid);
        DollDetailsFragment detailFragment = DollDetailsFragment.newInstance(uid);

        public DollPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 1 gives the record page and any other position gives the detail page.
            return position == 1 ? recordFragment : detailFragment;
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

    public static DollFragment newInstance(int uid, int dollRid) {
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        bundle.putInt("doll_rid", dollRid);
        DollFragment fragment = new DollFragment();
        fragment.setArgumentsData(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle data) {
        super.initData(data);
        // A missing key falls back to -1.
        uid = data.getInt("uid", -1);
        dollRid = data.getInt("doll_rid", -1);
    }
    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_doll;
    }

    @Override
    protected void initView(View contentView) {
        pagerAdapter = new DollPagerAdapter(getChildFragmentManager());
        mBinding.viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void setViewData(Bundle data) {
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }


    public void onUserVisibleChanged(boolean isVisibleToUser) {

    }

    public void setTabBarVisibility(int visibility) {
        if (mBinding != null) {
            mBinding.tabBar.setVisibility(visibility);
        }
    }

    public void showDetailTab() {
        mBinding.viewPager.setCurrentItem(0);
    }
}
