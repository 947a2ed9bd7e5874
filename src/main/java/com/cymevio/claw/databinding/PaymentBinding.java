/*
 * Gives the pay dialog typed access to its price, express note, pay-way check boxes and pay
 * button. It also holds two bindable variables, the dialog and the payment info, that layout
 * expressions read. Callers set them through the abstract setters that a concrete subclass
 * implements; the getters return the stored fields, which are null until set. bind attaches the
 * class to a view that is already inflated.
 */
package com.cymevio.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.models.PaymentInfo;
import com.cymevio.claw.ui.dialog.payment.PaymentDialog;

/**
 * Base of the dialog_payment binding, the pay dialog: price, express note, the two pay ways and
 * the pay button, with the dialog and the payment bound as dialog and info.
 */
public abstract class PaymentBinding extends ViewDataBinding {
    @NonNull
    public final Button btnPay;
    @NonNull
    public final CheckBox cbAlipay;
    @NonNull
    public final CheckBox cbWeixin;
    @NonNull
    public final LinearLayout layoutWeixin;
    @NonNull
    public final TextView tvExpressMsg;
    @NonNull
    public final TextView tvPrice;

    /**
     * Stored by the subclass's setDialog and returned by getDialog; null until the first call.
     */
    @Bindable
    protected PaymentDialog dialog;

    @Bindable
    protected PaymentInfo info;

    protected PaymentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Button btnPay,
            CheckBox cbAlipay,
            CheckBox cbWeixin,
            LinearLayout layoutWeixin,
            TextView tvExpressMsg,
            TextView tvPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPay = btnPay;
        this.cbAlipay = cbAlipay;
        this.cbWeixin = cbWeixin;
        this.layoutWeixin = layoutWeixin;
        this.tvExpressMsg = tvExpressMsg;
        this.tvPrice = tvPrice;
    }

    public abstract void setDialog(@Nullable PaymentDialog dialog);

    @Nullable
    public PaymentDialog getDialog() {
        return dialog;
    }

    /**
     * Like setDialog, left to the concrete binding; getInfo reads back whatever that
     * implementation stores in info.
     */
    public abstract void setInfo(@Nullable PaymentInfo info);

    @Nullable
    public PaymentInfo getInfo() {
        return info;
    }

    /**
     * Asks DataBindingUtil with the default component for the binding and casts the result, so a
     * view whose binding is of another type throws ClassCastException.
     */
    @NonNull
    public static PaymentBinding bind(@NonNull View view) {
        // view must be the root of a dialog_payment layout.
        return (PaymentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_payment);
    }
}
