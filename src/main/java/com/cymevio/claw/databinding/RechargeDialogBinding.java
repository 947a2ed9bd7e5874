/*
 * Gives the recharge dialog typed access to its title and hint text and holds the dialog as the
 * bindable handler that layout expressions read. Code obtains an instance through inflate, sets
 * the handler through the subclass's setHandler, and reads it back with getHandler, which is null
 * until set.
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
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.recharge.RechargeDialog;

/**
 * Base of the dialog_recharge binding, the recharge dialog: title and hint, with the dialog
 * bound as handler.
 */
public abstract class RechargeDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView titleText;

    @Bindable
    protected RechargeDialog handler;

    protected RechargeDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView hintText,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hintText = hintText;
        this.titleText = titleText;
    }

    public abstract void setHandler(@Nullable RechargeDialog handler);

    @Nullable
    public RechargeDialog getHandler() {
        return handler;
    }

    /**
     * Inflates dialog_recharge with the default binding component. As with LayoutInflater, root
     * supplies layout params and attachToRoot decides whether the new view is added to it.
     */
    @NonNull
    public static RechargeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.<RechargeDialogBinding>inflate(inflater, R.layout.dialog_recharge, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
