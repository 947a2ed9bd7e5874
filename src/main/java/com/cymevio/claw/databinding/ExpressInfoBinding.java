/*
 * Holds the express info page as two nested bindings plus a RecyclerView for the tracking steps.
 * toolbar and infoLayout are bindings of included layouts, so their views are reached through
 * those objects rather than through fields here.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds fragment_express_info: the toolbar and express summary, both included, and the tracking list.
 */
public abstract class ExpressInfoBinding extends ViewDataBinding {
    /**
     * This is a binding, not a view: fill the summary through its fields or variables.
     */
    @NonNull
    public final ExpressTopBinding infoLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final IncludeToolbarCenterBinding toolbar;

    protected ExpressInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ExpressTopBinding infoLayout, RecyclerView recyclerView, IncludeToolbarCenterBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.infoLayout = infoLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
