/*
 * Base binding for the activity_game_result_success_christmas layout, holding ten view references:
 * two LinearLayouts, three ImageViews and five TextViews. A subclass pulls these from the inflated
 * tree and passes them to the protected constructor; nameIv is typed as a TextView. Callers get
 * instances only through the static inflate and fromView overloads. Each overload delegates to the
 * data binding library with this layout resource and, when none is given, the default
 * DataBindingComponent.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;

public abstract class GameResultSuccessChristmasBinding extends ViewDataBinding {
    @NonNull
    public final TextView awardNumTv;
    @NonNull
    public final ImageView giftGifIv;
    @NonNull
    public final ImageView giftTargetIv;
    @NonNull
    public final ImageView giftTriggerIv;
    @NonNull
    public final TextView nameIv;
    @NonNull
    public final LinearLayout openingLayout;
    @NonNull
    public final TextView restartBtnTv;
    @NonNull
    public final LinearLayout resultLayout;
    @NonNull
    public final TextView shareBtnTv;
    @NonNull
    public final TextView timeTv;

    /**
     * Parameters come in alphabetical field order (awardNumTv first, timeTv last), so a subclass
     * must map its slot array onto this order. GiftResultBinding, for example, passes slot 4 first
     * and slot 3 last.
     */
    protected GameResultSuccessChristmasBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView awardNumTv, ImageView giftGifIv, ImageView giftTargetIv, ImageView giftTriggerIv
        , TextView nameIv, LinearLayout openingLayout, TextView restartBtnTv, LinearLayout resultLayout
        , TextView shareBtnTv, TextView timeTv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.awardNumTv = awardNumTv;
        this.giftGifIv = giftGifIv;
        this.giftTargetIv = giftTargetIv;
        this.giftTriggerIv = giftTriggerIv;
        this.nameIv = nameIv;
        this.openingLayout = openingLayout;
        this.restartBtnTv = restartBtnTv;
        this.resultLayout = resultLayout;
        this.shareBtnTv = shareBtnTv;
        this.timeTv = timeTv;
    }
    @NonNull
    public static GameResultSuccessChristmasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GameResultSuccessChristmasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree is added to root. Either way, the result comes
        // back as this type through the library's lookup from layout to binding class.
        return DataBindingUtil.<GameResultSuccessChristmasBinding>inflate(inflater, R.layout.activity_game_result_success_christmas, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static GameResultSuccessChristmasBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument inflate with the default component: there is no parent, so no
        // container layout params are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GameResultSuccessChristmasBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GameResultSuccessChristmasBinding>inflate(inflater, R.layout.activity_game_result_success_christmas, null, false, bindingComponent);
    }
    @NonNull
    public static GameResultSuccessChristmasBinding fromView(@NonNull View view) {
        return fromView(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GameResultSuccessChristmasBinding fromView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from this layout. The cast throws ClassCastException if
        // the library returns a binding of another type.
        return (GameResultSuccessChristmasBinding) bind(bindingComponent, view, R.layout.activity_game_result_success_christmas);
    }
}
