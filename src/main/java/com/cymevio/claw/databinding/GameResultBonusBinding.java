/*
 * Declares the views of the bonus result dialog and a bindable presenter, leaving the setter to a
 * subclass. A subclass finds the five views and passes them to the constructor; setting the
 * presenter through setPresenter is how the dialog's actions get a receiver.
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

import com.cymevio.claw.ui.live.result.ResultBonusDialog;

/**
 * Holds dialog_game_result_bonus: the bonus won and the play-again, exit and complain actions, which
 * go to the presenter.
 */
public abstract class GameResultBonusBinding extends ViewDataBinding {
    @NonNull
    public final ImageView awardImage;
    @NonNull
    public final TextView awardName;
    @NonNull
    public final ImageView resultImage;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView useTime;

    /**
     * Protected so a subclass's binding code can read it; it may be null before setPresenter is
     * called.
     */
    @Bindable
    @Nullable
    protected ResultBonusDialog presenter;

    /**
     * localFieldCount goes to the base class as the number of observable fields the subclass
     * tracks.
     */
    protected GameResultBonusBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView awardImage, TextView awardName, ImageView resultImage, Button secondaryButton,
            TextView useTime) {
        super(bindingComponent, root, localFieldCount);
        this.awardImage = awardImage;
        this.awardName = awardName;
        this.resultImage = resultImage;
        this.secondaryButton = secondaryButton;
        this.useTime = useTime;
    }

    /**
     * Implemented by the subclass, which owns how the presenter reaches the views.
     */
    public abstract void setPresenter(@Nullable ResultBonusDialog presenter);
}
