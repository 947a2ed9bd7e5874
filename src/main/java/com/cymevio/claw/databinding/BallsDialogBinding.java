/*
 * Abstract holder for a pinball result dialog. It exposes a TextView for the result and a
 * FrameLayout named ballFloor, both stored once by the constructor for callers to fill.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds dialog_pinball_result: the result title and the floor the balls are dropped on.
 */
public abstract class BallsDialogBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout ballFloor;
    @NonNull
    public final TextView pinballResult;

    protected BallsDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            FrameLayout ballFloor, TextView pinballResult) {
        super(bindingComponent, root, localFieldCount);
        this.ballFloor = ballFloor;
        this.pinballResult = pinballResult;
    }
}
