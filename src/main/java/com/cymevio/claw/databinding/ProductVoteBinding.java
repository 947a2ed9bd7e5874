/*
 * Gives the vote screen typed access to its refresh container, product grid and empty view as
 * final fields. A concrete subclass finds them in the inflated tree and passes them in this
 * parameter order, with the root view going to ViewDataBinding.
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
 * Binding of pick_activity_product_vote, the product vote screen: refreshable grid and empty
 * view.
 */
public abstract class ProductVoteBinding extends ViewDataBinding {
    @NonNull
    public final EmptyCustomView emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Parameter order differs from the subclass's slot order: the empty view comes first here
     * though it sits in slot 3.
     */
    protected ProductVoteBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            EmptyCustomView emptyView,
            RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
