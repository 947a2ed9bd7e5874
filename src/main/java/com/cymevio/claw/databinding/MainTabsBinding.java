package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.cymevio.claw.widget.tab.MainTabLayout;

/**
 * Binding of activity_bet_record, the bet record tabs: the root, tab layout and pager of
 * BetRecordBinding, which the record screen reads.
 */
public abstract class MainTabsBinding extends BetRecordBinding {
    protected MainTabsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout,
            MainTabLayout tabLayout,
            ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount, rootLayout, tabLayout, viewPager);
    }
}
