/*
 * Declares the typed view holder for the item_opened_record layout: nine final view references
 * (one image view and eight text views), filled once by the constructor, plus static factories.
 * The inflate overloads that take no component pass DataBindingUtil's default component to the
 * full overloads. The full overloads call DataBindingUtil.inflate with the layout id and cast the
 * result, and bind wraps an already inflated view the same way. The class is abstract, so callers
 * get instances only through these factories, which return a generated subclass.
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
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemOpenedRecordBinding extends ViewDataBinding {

        /**
         * Called only by the generated subclass, which passes views it has already found in the
         * inflated layout; _localFieldCount is how many observables that subclass tracks, zero in
         * this case.
         */
        protected ItemOpenedRecordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        @NonNull ImageView ivResult,
            @NonNull TextView tvBet,
            @NonNull TextView tvBetTitle,
            @NonNull TextView tvFishBall,
            @NonNull TextView tvFishBallTitle,
            @NonNull TextView tvNo,
            @NonNull TextView tvNoTitle,
            @NonNull TextView tvResult,
            @NonNull TextView tvResultTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.ivResult = ivResult;
            this.tvBet = tvBet;
            this.tvBetTitle = tvBetTitle;
            this.tvFishBall = tvFishBall;
            this.tvFishBallTitle = tvFishBallTitle;
            this.tvNo = tvNo;
            this.tvNoTitle = tvNoTitle;
            this.tvResult = tvResult;
            this.tvResultTitle = tvResultTitle;
    }

        /**
         * Public and final, so adapter code reads each view directly without a lookup and the
         * holder keeps the same views for its lifetime.
         */
        public final @NonNull ImageView ivResult;
        public final @NonNull TextView tvBet;
        public final @NonNull TextView tvBetTitle;
        public final @NonNull TextView tvFishBall;
        public final @NonNull TextView tvFishBallTitle;
        public final @NonNull TextView tvNo;
        public final @NonNull TextView tvNoTitle;
        public final @NonNull TextView tvResult;
        public final @NonNull TextView tvResultTitle;

    @NonNull
    public static ItemOpenedRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so every overload shares one inflation path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOpenedRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the layout id selects an ItemOpenedRecordBinding subclass; with
        // attachToRoot true the view is added to root, otherwise root only supplies layout
        // parameters.
        return (ItemOpenedRecordBinding)DataBindingUtil.inflate(inflater, com.cymevio.claw.R.layout.item_opened_record, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ItemOpenedRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument overload below, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOpenedRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the returned root has no parent and no parent
        // layout parameters.
        return (ItemOpenedRecordBinding)DataBindingUtil.inflate(inflater, com.cymevio.claw.R.layout.item_opened_record, null, false, bindingComponent);
    }
    @NonNull
    public static ItemOpenedRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOpenedRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from item_opened_record; the layout id lets the library
        // pick the binding class for it.
        return (ItemOpenedRecordBinding)bind(bindingComponent, view, com.cymevio.claw.R.layout.item_opened_record);
    }
}
