/*
 * Gives the pinball result dialog typed access to its result image and reward text and holds the
 * dialog itself as a bindable variable for layout expressions. A concrete subclass implements
 * setDialog; getDialog returns whatever it stored, null before the first call.
 */
package com.cymevio.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymevio.claw.ui.live.pinball.dialog.PinballResultDialog;

/**
 * Base of the dialog_pinball_betting_game_result binding, the pinball result: result image and
 * reward, with the dialog bound as dialog.
 */
public abstract class ResultDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView resultImage;
    @NonNull
    public final TextView rewardText;

    @Bindable
    protected PinballResultDialog dialog;

    protected ResultDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView resultImage,
            TextView rewardText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resultImage = resultImage;
        this.rewardText = rewardText;
    }

    public abstract void setDialog(@Nullable PinballResultDialog dialog);

    @Nullable
    public PinballResultDialog getDialog() {
        return dialog;
    }
}
