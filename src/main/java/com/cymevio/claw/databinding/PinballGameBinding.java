/*
 * Holds typed references to fifteen views of the pinball game screen. They include a live video
 * surface with a loading image, betting, balance and price displays, several layouts, and close,
 * recharge, history and rules controls. Static helpers either inflate
 * R.layout.activity_pinball_game or bind a root already inflated from it, and the overloads
 * without a component argument use the library default. The constructor stores each view once in a
 * final field, so later code reads them directly without looking up ids.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.quararen.player.LiveSurfaceView;
import com.cymevio.claw.R;

public abstract class PinballGameBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView balanceTv;
    /**
     * betBtn is a ConstraintLayout rather than a button, so click listeners and enabled state are
     * set on the container itself.
     */
    @NonNull
    public final ConstraintLayout betBtn;
    @NonNull
    public final LinearLayoutCompat betLayout;
    @NonNull
    public final TextView bettingInfo;
    @NonNull
    public final FrameLayout bottomBarInfoLayout;
    @NonNull
    public final ImageButton btnClose;
    @NonNull
    public final ImageButton btnFishBallRecharge;
    @NonNull
    public final LinearLayoutCompat charmLayout;
    @NonNull
    public final TextView displayTv;
    @NonNull
    public final ImageButton historyBtn;
    @NonNull
    public final AppCompatImageView liveLoadingView;
    /**
     * Typed as the player package's LiveSurfaceView, so callers reach its own methods without a
     * cast.
     */
    @NonNull
    public final LiveSurfaceView liveSurfaceView;
    @NonNull
    public final LinearLayoutCompat llBettingStart;
    @NonNull
    public final AppCompatTextView priceTv;
    /**
     * rulesBtn is a TextView, not a Button, even though it acts as a control.
     */
    @NonNull
    public final TextView rulesBtn;

    /**
     * Several parameters share a type: betLayout, charmLayout and llBettingStart are all
     * LinearLayoutCompat, and balanceTv and priceTv are both AppCompatTextView. Swapping any of
     * these in a caller would compile yet bind the wrong views, so the subclass must keep exactly
     * this order.
     */
    protected PinballGameBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AppCompatTextView balanceTv
            , ConstraintLayout betBtn
            , LinearLayoutCompat betLayout
            , TextView bettingInfo
            , FrameLayout bottomBarInfoLayout
            , ImageButton btnClose
            , ImageButton btnFishBallRecharge
            , LinearLayoutCompat charmLayout
            , TextView displayTv
            , ImageButton historyBtn
            , AppCompatImageView liveLoadingView
            , LiveSurfaceView liveSurfaceView
            , LinearLayoutCompat llBettingStart
            , AppCompatTextView priceTv
            , TextView rulesBtn) {
        super(bindingComponent, root, localFieldCount);
        this.balanceTv = balanceTv;
        this.betBtn = betBtn;
        this.betLayout = betLayout;
        this.bettingInfo = bettingInfo;
        this.bottomBarInfoLayout = bottomBarInfoLayout;
        this.btnClose = btnClose;
        this.btnFishBallRecharge = btnFishBallRecharge;
        this.charmLayout = charmLayout;
        this.displayTv = displayTv;
        this.historyBtn = historyBtn;
        this.liveLoadingView = liveLoadingView;
        this.liveSurfaceView = liveSurfaceView;
        this.llBettingStart = llBettingStart;
        this.priceTv = priceTv;
        this.rulesBtn = rulesBtn;
    }

    @NonNull
    public static PinballGameBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PinballGameBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root, if present, only supplies layout parameters.
        return DataBindingUtil.<PinballGameBinding>inflate(inflater, R.layout.activity_pinball_game, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static PinballGameBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PinballGameBinding inflateView(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the inflated screen is returned detached.
        return DataBindingUtil.<PinballGameBinding>inflate(inflater, R.layout.activity_pinball_game, null, false, bindingComponent);
    }

    @NonNull
    public static PinballGameBinding bindView(@NonNull View rootView) {
        return bindView(rootView, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PinballGameBinding bindView(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // Fetches the binding the library holds for a view inflated from this layout id, cast to
        // this type.
        return (PinballGameBinding) bind(bindingComponent, rootView, R.layout.activity_pinball_game);
    }
}
