/*
 * Holds the fish ball page's RecyclerView and the SwipeRefreshLayout that wraps it, so page code
 * can reach both the list and the refresh control.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds activity_fish_ball: the fish ball goods list inside its pull-to-refresh layout.
 */
public abstract class FishBallBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The order is recyclerView, then refreshLayout, matching alphabetical field order.
     */
    protected FishBallBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
