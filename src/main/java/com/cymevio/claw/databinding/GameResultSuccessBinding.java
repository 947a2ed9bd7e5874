/*
 * Gives typed access to the views of the successful-catch result layout and binds them to a
 * GameResultDialog and a CatchResultBean. Instances come from the static inflate overloads or from
 * bindView. All of them use DataBindingUtil with dialog_game_result_success and fall back to the
 * default DataBindingComponent when none is given. The getters return the values that the subclass
 * setters store in the protected fields.
 */
package com.cymevio.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.models.game.CatchResultBean;
import com.cymevio.claw.ui.live.result.GameResultDialog;

import pl.droidsonroids.gif.GifImageView;

/**
 * Apart from the presenter type, it differs from the failed-result binding in having no public
 * recharge button; the remaining view fields share its names.
 */
public abstract class GameResultSuccessBinding extends ViewDataBinding {
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView awardFishBall;
    @NonNull
    public final GifImageView resultImage;
    @NonNull
    public final TextView useTime;
    /**
     * Typed as GameResultDialog, so the dialog object itself receives the click callbacks from the
     * subclass.
     */
    @Bindable
    protected GameResultDialog presenter;
    @Bindable
    protected CatchResultBean catchResult;

    /**
     * Each view reference is final and set once here from the slots the subclass resolved from the
     * layout.
     */
    protected GameResultSuccessBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button secondaryButton, TextView awardFishBall, GifImageView resultImage, TextView useTime) {
        super(bindingComponent, root, localFieldCount);
        this.secondaryButton = secondaryButton;
        this.awardFishBall = awardFishBall;
        this.resultImage = resultImage;
        this.useTime = useTime;
    }

    public abstract void setPresenter(@Nullable GameResultDialog presenter);

    @Nullable
    public GameResultDialog getPresenter() {
        return presenter;
    }

    public abstract void setCatchResult(@Nullable CatchResultBean catchResult);

    @Nullable
    public CatchResultBean getCatchResult() {
        return catchResult;
    }

    @NonNull
    public static GameResultSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout params and the new view is not added to
     * it.
     */
    @NonNull
    public static GameResultSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GameResultSuccessBinding>inflate(inflater, R.layout.dialog_game_result_success, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static GameResultSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameResultSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with false yields a detached tree without container layout params.
        return DataBindingUtil.<GameResultSuccessBinding>inflate(inflater, R.layout.dialog_game_result_success, null, false, bindingComponent);
    }

    @NonNull
    public static GameResultSuccessBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameResultSuccessBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated tree; the cast holds only if the layout id maps to this
        // binding type.
        return (GameResultSuccessBinding) bind(bindingComponent, view, R.layout.dialog_game_result_success);
    }
}
