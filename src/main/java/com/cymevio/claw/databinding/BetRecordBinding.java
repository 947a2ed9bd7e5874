/*
 * Abstract holder for a screen with tabs. It exposes the LinearLayout root, a MainTabLayout and a
 * ViewPager as public final fields. The constructor only stores them and passes localFieldCount up
 * to ViewDataBinding.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.cymevio.claw.widget.tab.MainTabLayout;

/**
 * Holds activity_bet_record: the record tabs and their pager.
 */
public abstract class BetRecordBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final MainTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    protected BetRecordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LinearLayout rootLayout, MainTabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
