/*
 * Declares the views of the doll-fragment result dialog and two bindable values, a CatchResultBean
 * and a presenter, with their setters left to a subclass. A subclass passes the six views to the
 * constructor and fills the two fields through the abstract setters.
 */
package com.cymevio.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymevio.claw.models.game.CatchResultBean;
import com.cymevio.claw.ui.live.result.ResultDollDialog;

/**
 * Holds dialog_game_result_doll_fragment: the doll fragment won, and the again, occupy, exit and
 * complain actions, which go to the presenter.
 */
public abstract class GameResultDollBinding extends ViewDataBinding {
    @NonNull
    public final TextView awardFishball;
    @NonNull
    public final Button occupyButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final ImageView splinterImage;
    @NonNull
    public final TextView splinterName;
    @NonNull
    public final TextView useTime;

    /**
     * Either value may be null until its setter is called.
     */
    @Bindable
    @Nullable
    protected CatchResultBean catchResult;

    /**
     * Protected so a subclass's binding code can read it alongside catchResult.
     */
    @Bindable
    @Nullable
    protected ResultDollDialog presenter;

    /**
     * The subclass supplies localFieldCount and the views in this exact order.
     */
    protected GameResultDollBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView awardFishball, Button occupyButton, Button secondaryButton, ImageView splinterImage,
            TextView splinterName, TextView useTime) {
        super(bindingComponent, root, localFieldCount);
        this.awardFishball = awardFishball;
        this.occupyButton = occupyButton;
        this.secondaryButton = secondaryButton;
        this.splinterImage = splinterImage;
        this.splinterName = splinterName;
        this.useTime = useTime;
    }

    /**
     * Both setters are abstract, so the subclass decides how a new value reaches the views.
     */
    public abstract void setCatchResult(@Nullable CatchResultBean catchResult);

    public abstract void setPresenter(@Nullable ResultDollDialog presenter);
}
