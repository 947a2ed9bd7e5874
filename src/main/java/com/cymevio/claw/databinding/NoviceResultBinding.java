/*
 * Exposes the confirm button, result image and result text of the dialog_novice_result layout as
 * typed final fields. A concrete subclass locates the views and hands them to the constructor,
 * while ViewDataBinding keeps the root and the rebind state.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base of the dialog_novice_result binding, the result of a novice top-up.
 */
public abstract class NoviceResultBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final ImageView ivResult;
    @NonNull
    public final TextView tvResult;

    /**
     * _localFieldCount and the root are handed unchanged to ViewDataBinding before the three views
     * are stored.
     */
    protected NoviceResultBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Button btnConfirm,
            ImageView ivResult,
            TextView tvResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.ivResult = ivResult;
        this.tvResult = tvResult;
    }
}
