/*
 * Exposes the one `ScrollRecyclerView` of the `recommend_doll_top_layout` layout and offers static
 * factories that create the binding from that layout. It has no data variable. Callers inflate or
 * bind it and then use `rlvRecommend` directly. Short overloads add the default
 * `DataBindingComponent`.
 */
package com.cymevio.claw.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cymevio.claw.R;
import com.cymevio.claw.widget.recommend.ScrollRecyclerView;

/**
 * Abstract holder. A subclass locates the recycler view and passes it to the constructor.
 */
public abstract class RecommendDollTopBinding extends ViewDataBinding {
    @NonNull
    public final ScrollRecyclerView rlvRecommend;

    /**
     * `localFieldCount` sizes the base class's observed-field table. The recycler view is the only
     * handle kept.
     */
    protected RecommendDollTopBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ScrollRecyclerView rlvRecommend) {
        super(bindingComponent, root, localFieldCount);
        this.rlvRecommend = rlvRecommend;
    }
    /**
     * Forwards with the default component. `root` supplies layout parameters, and the view is
     * added to it only if `attachToRoot` is true.
     */
    @NonNull
    public static RecommendDollTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the fixed layout through `DataBindingUtil` and casts the binding it returns.
     */
    @NonNull
    public static RecommendDollTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RecommendDollTopBinding)android.databinding.DataBindingUtil
            .<RecommendDollTopBinding>inflate(inflater, R.layout.recommend_doll_top_layout, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates detached with no parent, using the default component.
     */
    @Nullable
    public static RecommendDollTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Uses a `null` parent and no attach, so the caller must place the returned root view.
     */
    @NonNull
    public static RecommendDollTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RecommendDollTopBinding)android.databinding.DataBindingUtil
            .<RecommendDollTopBinding>inflate(inflater, R.layout.recommend_doll_top_layout, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated view from this layout, using the default component.
     */
    @NonNull
    public static RecommendDollTopBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The base `bind` matches the view to the layout id, and the result is cast to this type.
     */
    @NonNull
    public static RecommendDollTopBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RecommendDollTopBinding)bind(bindingComponent, view, R.layout.recommend_doll_top_layout);
    }
}
