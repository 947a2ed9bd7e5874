/*
 * Declares the views a refresh-list binding exposes, an error view, a list and a
 * SmartRefreshLayout, and leaves building them to a subclass that passes them to the constructor.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cymevio.claw.widget.EmptyCustomView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds layout_recyclerview: a list in a refresh layout, with an empty/error view.
 */
public abstract class FragmentPrizesBinding extends ViewDataBinding {
    /**
     * Shown over the list for empty or error states.
     */
    @NonNull
    public final EmptyCustomView errorView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The subclass finds the views and hands them in; localFieldCount is the number of observable
     * fields the base class tracks.
     */
    protected FragmentPrizesBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            EmptyCustomView errorView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
