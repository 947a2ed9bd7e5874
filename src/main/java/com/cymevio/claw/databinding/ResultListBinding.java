/*
 * Gives the pinball result list typed access to its state text, trend header and trend chart as
 * final fields. A concrete subclass finds the three views and passes them in this order together
 * with the root view.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.cymevio.claw.ui.live.pinball.record.TrendHeadView;
import com.cymevio.claw.ui.live.pinball.record.TrendView;

/**
 * Binding of pinball_activity_result_list, the pinball result trend: state line, trend header
 * and trend chart.
 */
public abstract class ResultListBinding extends ViewDataBinding {
    @NonNull
    public final TextView stateText;
    @NonNull
    public final TrendHeadView trendHeadView;
    @NonNull
    public final TrendView trendView;

    /**
     * All three parameters have distinct types, so a misordered call fails to compile.
     */
    protected ResultListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView stateText,
            TrendHeadView trendHeadView,
            TrendView trendView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateText = stateText;
        this.trendHeadView = trendHeadView;
        this.trendView = trendView;
    }
}
