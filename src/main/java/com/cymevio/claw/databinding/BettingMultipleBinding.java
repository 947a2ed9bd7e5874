/*
 * Abstract holder for two BettingItemView rows, timesView and replayView. The constructor stores
 * them once as public final fields; the class has no variables and no inflate helper.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.cymevio.claw.widget.betting.BettingItemView;

/**
 * Holds layout_betting_multiple: the times and replay option rows.
 */
public abstract class BettingMultipleBinding extends ViewDataBinding {
    @NonNull
    public final BettingItemView replayView;
    @NonNull
    public final BettingItemView timesView;

    protected BettingMultipleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            BettingItemView replayView, BettingItemView timesView) {
        super(bindingComponent, root, localFieldCount);
        this.replayView = replayView;
        this.timesView = timesView;
    }
}
