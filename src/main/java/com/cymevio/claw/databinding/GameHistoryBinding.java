/*
 * Binds the activity_game_history layout, whose only exposed part is an included
 * FragmentPrizesBinding kept in contentBinding. Every static inflate and fromView overload funnels
 * into DataBindingUtil or ViewDataBinding.bind with that layout resource. When no component is
 * passed, the library's default DataBindingComponent is used, so a subclass only has to supply the
 * constructor that hands over the child binding.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cymevio.claw.R;

public abstract class GameHistoryBinding extends ViewDataBinding {
    @NonNull
    public final FragmentPrizesBinding contentBinding;

    protected GameHistoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FragmentPrizesBinding contentBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentBinding = contentBinding;
        // Registers the child as contained in this binding, so the child's rebind requests are
        // routed through this parent instead of being scheduled on their own.
        setContainedBinding(this.contentBinding);
    }
    @NonNull
    public static GameHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GameHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Builds a new view tree from activity_game_history. With attachToRoot false, the parent
        // is used only to supply layout params for the inflated root.
        return DataBindingUtil.<GameHistoryBinding>inflate(inflater, R.layout.activity_game_history, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static GameHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GameHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GameHistoryBinding>inflate(inflater, R.layout.activity_game_history, null, false, bindingComponent);
    }
    @NonNull
    public static GameHistoryBinding fromView(@NonNull View view) {
        return fromView(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GameHistoryBinding fromView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if the binding found for this view is not a
        // GameHistoryBinding.
        return (GameHistoryBinding) bind(bindingComponent, view, R.layout.activity_game_history);
    }
}
