/*
 * Exposes the views of the dialog_novice layout as typed final fields, so callers reach the two
 * pay-way radio buttons and the tip text without looking them up by id. A concrete subclass finds
 * the views and passes them in.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * Base of the dialog_novice binding, the novice top-up dialog: the two pay ways and the
 * countdown tip.
 */
public abstract class NoviceBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton rbAlipay;
    @NonNull
    public final RadioButton rbWeixin;
    @NonNull
    public final TextView tvTip;

    /**
     * Both buttons share the RadioButton type, so a subclass that swaps them still compiles and
     * wires each field to the other button.
     */
    protected NoviceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            RadioButton rbAlipay,
            RadioButton rbWeixin,
            TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rbAlipay = rbAlipay;
        this.rbWeixin = rbWeixin;
        this.tvTip = tvTip;
    }
}
