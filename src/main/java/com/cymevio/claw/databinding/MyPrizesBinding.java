/*
 * Holds typed references to four views of the my-prizes layout: a board container, its text, a tab
 * strip and a pager. It also offers static entry points that either inflate that layout or attach
 * to an already inflated root. Every overload ends in one of two library calls,
 * DataBindingUtil.inflate or bind, both with R.layout.activity_my_prizes, and the library supplies
 * the concrete subclass that fills the fields. Overloads without a component argument use the
 * library's default component.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.widget.tab.MainTabLayout;

/**
 * Abstract so that a concrete subclass locates the views. Each field is final and is assigned
 * once, in the constructor.
 */
public abstract class MyPrizesBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutBoard;
    @NonNull
    public final MainTabLayout tabLayout;
    @NonNull
    public final TextView tvBoard;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Receives views the subclass has already found. localFieldCount tells the base class how many
     * observed fields to track; the concrete subclass passes zero.
     */
    protected MyPrizesBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout layoutBoard
            , MainTabLayout tabLayout
            , TextView tvBoard
            , ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.layoutBoard = layoutBoard;
        this.tabLayout = tabLayout;
        this.tvBoard = tvBoard;
        this.viewPager = viewPager;
    }

    @NonNull
    public static MyPrizesBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyPrizesBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated tree is added to root; otherwise root, if not
        // null, only supplies layout parameters.
        return DataBindingUtil.<MyPrizesBinding>inflate(inflater, R.layout.activity_my_prizes, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static MyPrizesBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyPrizesBinding inflateView(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and false, so the new tree is detached and gets no parent
        // layout parameters.
        return DataBindingUtil.<MyPrizesBinding>inflate(inflater, R.layout.activity_my_prizes, null, false, bindingComponent);
    }

    @NonNull
    public static MyPrizesBinding bindView(@NonNull View rootView) {
        return bindView(rootView, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyPrizesBinding bindView(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // Asks the library for the binding of a view already inflated from this layout id. The
        // cast relies on that binding being a MyPrizesBinding.
        return (MyPrizesBinding) bind(bindingComponent, rootView, R.layout.activity_my_prizes);
    }
}
