/*
 * Abstract holder for a titled row of options. It holds a RecyclerView plus two bindable strings,
 * title and subtitle, which a concrete subclass receives through the abstract setters.
 */
package com.cymevio.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds layout_betting_item: a titled row of betting options.
 */
public abstract class BettingItemBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Both strings stay null until their setter runs.
     */
    @Bindable
    @Nullable
    protected String subtitle;

    @Bindable
    @Nullable
    protected String title;

    protected BettingItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setTitle(@Nullable String title);
}
