/*
 * Declares the views and the `level` variable for the `recycler_item_level_indicator` layout, plus
 * factories that inflate or bind it. A caller obtains the binding through `inflate` or `bind` and
 * passes a `LevelConfig` to `setLevel`. The subclass turns that into view updates. The short
 * overloads add the default `DataBindingComponent` and forward to their full forms.
 */
package com.cymevio.claw.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cymevio.claw.R;
import com.cymevio.claw.models.level.LevelConfig;

/**
 * Abstract holder whose subclass supplies the located views and implements `setLevel`.
 */
public abstract class LevelIndicatorItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flRankIconBg;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivRankIcon;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivRankIconBg;
    @NonNull
    public final com.gallania.base.widget.progress.RoundProgressBar rankProgressBar;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvRankExp;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvName;
    @Bindable
    protected LevelConfig mLevel;

    /**
     * The subclass must pass the views in this parameter order. `localFieldCount` sizes the base
     * class's observed-field table.
     */
    protected LevelIndicatorItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout flRankIconBg
        , android.support.v7.widget.AppCompatImageView ivRankIcon
        , android.support.v7.widget.AppCompatImageView ivRankIconBg
        , com.gallania.base.widget.progress.RoundProgressBar rankProgressBar
        , android.support.v7.widget.AppCompatTextView tvRankExp
        , android.support.v7.widget.AppCompatTextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.flRankIconBg = flRankIconBg;
        this.ivRankIcon = ivRankIcon;
        this.ivRankIconBg = ivRankIconBg;
        this.rankProgressBar = rankProgressBar;
        this.tvRankExp = tvRankExp;
        this.tvName = tvName;
    }
    /**
     * Implementations store the level and request a rebind. `null` is allowed.
     */
    public abstract void setLevel(@Nullable LevelConfig level);
    @Nullable
    public LevelConfig getLevel() {
        return mLevel;
    }

    /**
     * Forwards with the default component. `root` gives layout parameters, and the view is
     * attached to it only when `attachToRoot` is true.
     */
    @NonNull
    public static LevelIndicatorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the fixed layout resource through `DataBindingUtil` and casts the binding it
     * returns to this type.
     */
    @NonNull
    public static LevelIndicatorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LevelIndicatorItemBinding)android.databinding.DataBindingUtil
            .<LevelIndicatorItemBinding>inflate(inflater, R.layout.recycler_item_level_indicator, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates detached with no parent, using the default component.
     */
    @Nullable
    public static LevelIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a `null` parent and `attachToRoot` false, so the caller places the returned root view
     * itself.
     */
    @NonNull
    public static LevelIndicatorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LevelIndicatorItemBinding)android.databinding.DataBindingUtil
            .<LevelIndicatorItemBinding>inflate(inflater, R.layout.recycler_item_level_indicator, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated view from this layout, using the default component.
     */
    @NonNull
    public static LevelIndicatorItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The base `bind` matches the view to this layout id, and the result is cast to this type.
     */
    @NonNull
    public static LevelIndicatorItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LevelIndicatorItemBinding)bind(bindingComponent, view, R.layout.recycler_item_level_indicator);
    }
}
