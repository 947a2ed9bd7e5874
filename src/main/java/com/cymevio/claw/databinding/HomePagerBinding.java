/*
 * Holds typed references to the views of the fragment_home_pager layout, and offers static
 * factories that inflate that layout or attach to an already inflated one. A subclass looks up the
 * views and passes each one to the protected constructor, which stores it in a public final field
 * for callers to use. Each factory overload without a component argument forwards to its sibling
 * with DataBindingUtil's default component. The sibling casts DataBindingUtil's result to this
 * type.
 */
package com.cymevio.claw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Extends ViewDataBinding, so dirty tracking and rebind scheduling live in the parent and in the
 * subclass that fills these fields.
 */
public abstract class HomePagerBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    public final com.cymevio.claw.widget.Banner3DView banner;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final android.widget.LinearLayout gvMenuLayout;
    @NonNull
    public final com.cymevio.claw.widget.home.MarqueeLinearLayout marqueeLayout;
    /**
     * The refresh layout is the layout's outer view, wrapping the coordinator layout with its app
     * bar and pager.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.support.v4.view.ViewPager roomViewPager;
    @NonNull
    public final com.cymevio.claw.widget.tab.MainTabLayout tabLayout;

    /**
     * localFieldCount goes to ViewDataBinding unchanged. The parameters appbarLayout, layoutGvMenu
     * and layoutMarquee land in the fields appBarLayout, gvMenuLayout and marqueeLayout, so
     * callers use the field names.
     */
    protected HomePagerBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.design.widget.AppBarLayout appbarLayout
        , com.cymevio.claw.widget.Banner3DView banner
        , android.support.design.widget.CollapsingToolbarLayout collapsingToolbar
        , android.support.design.widget.CoordinatorLayout coordinatorLayout
        , android.widget.LinearLayout layoutGvMenu
        , com.cymevio.claw.widget.home.MarqueeLinearLayout layoutMarquee
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.support.v4.view.ViewPager roomViewPager
        , com.cymevio.claw.widget.tab.MainTabLayout tabLayout
    ) {
        // The parent must be built first; only then are the view fields assigned.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appbarLayout;
        this.banner = banner;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.gvMenuLayout = layoutGvMenu;
        this.marqueeLayout = layoutMarquee;
        this.refreshLayout = refreshLayout;
        this.roomViewPager = roomViewPager;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static HomePagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is the usual entry point when no custom
        // binding component is in use.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomePagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated layout is added to root, as with LayoutInflater. The
        // cast succeeds only because the layout id is fixed to fragment_home_pager.
        return (HomePagerBinding)android.databinding.DataBindingUtil.inflate(inflater, com.cymevio.claw.R.layout.fragment_home_pager, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static HomePagerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Forwards to the two-argument overload, which inflates with no parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomePagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false inflates the layout detached, so nothing supplies
        // parent layout params for its outer view.
        return (HomePagerBinding)android.databinding.DataBindingUtil.inflate(inflater, com.cymevio.claw.R.layout.fragment_home_pager, null, false, bindingComponent);
    }
    @NonNull
    public static HomePagerBinding bind(@NonNull View view) {
        // Binds a view that was inflated elsewhere, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomePagerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Resolves a binding for a view already inflated from fragment_home_pager through
        // ViewDataBinding's static bind with that layout id, then casts it to this type.
        return (HomePagerBinding)bind(bindingComponent, view, com.cymevio.claw.R.layout.fragment_home_pager);
    }
}
