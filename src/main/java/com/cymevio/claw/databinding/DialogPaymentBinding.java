/*
 * Binds dialog_payment to a PaymentDialog and a PaymentInfo and turns four clicks into calls on
 * the dialog. mapBindings fills nine slots: slot 0 is the root, slots 1 to 6 are the views in
 * sViewsWithIds passed to PaymentBinding, and slots 7 and 8 are the Alipay row and close image
 * kept privately. The constructor creates one IndexedClickListener per clickable view with
 * positions 1 to 4, and executeBindings attaches them on a full rebind. onItemClick maps each
 * position to a dialog method and looks the dialog up at click time.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.listener.IndexedClickListener;
import com.cymevio.claw.models.PaymentInfo;
import com.cymevio.claw.ui.dialog.payment.PaymentDialog;

/**
 * Binding of dialog_payment for PaymentBinding; choosing a pay row, the pay button and the close
 * control go to the dialog.
 */
public class DialogPaymentBinding extends PaymentBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_pay, 1);
        sViewsWithIds.put(R.id.cb_alipay, 2);
        sViewsWithIds.put(R.id.cb_weixin, 3);
        sViewsWithIds.put(R.id.layout_weixin, 4);
        sViewsWithIds.put(R.id.tv_express_msg, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout layoutAlipay;
    @NonNull
    private final ImageView imgClose;
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback3;
    @NonNull
    private final View.OnClickListener mCallback4;
    /**
     * One bit per variable, then 0x4 for a full rebind.
     */
    private long mDirtyFlags = -1;

    public DialogPaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (CheckBox) bindings[2]
                , (CheckBox) bindings[3]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 7 and 8 have no entry in sViewsWithIds, so mapBindings finds them by their tag;
        // the tag is cleared once the view is held.
        this.layoutAlipay = (LinearLayout) bindings[7];
        this.layoutAlipay.setTag(null);
        this.imgClose = (ImageView) bindings[8];
        this.imgClose.setTag(null);
        setRootTag(root);
        // Each listener calls onItemClick with its own position, so these numbers must match the
        // cases there: 1 is the layout_weixin row, 2 the Alipay row, 3 the pay button and 4 the
        // close image.
        this.mCallback1 = new IndexedClickListener(this, 1);
        this.mCallback2 = new IndexedClickListener(this, 2);
        this.mCallback3 = new IndexedClickListener(this, 3);
        this.mCallback4 = new IndexedClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-rebind bit, above 0x1 for the dialog and 0x2 for the info.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 19 and 21 select the dialog and info setters; any other id returns false, telling
        // the caller the variable is not part of this layout.
        if (19 == variableId) {
            setDialog((PaymentDialog) variable);
        } else if (21 == variableId) {
            setInfo((PaymentInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable PaymentDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            // Marks the dialog bit; the listeners are not reattached for this, because they read
            // the dialog field when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setInfo(@Nullable PaymentInfo info) {
        this.info = info;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only when bit 0x4 is present, as after invalidateAll; setting the
        // dialog or the info alone (flags 0x1 or 0x2) reattaches nothing.
        if ((dirtyFlags & 0x4L) != 0) {
            this.layoutWeixin.setOnClickListener(mCallback1);
            this.layoutAlipay.setOnClickListener(mCallback2);
            this.btnPay.setOnClickListener(mCallback3);
            this.imgClose.setOnClickListener(mCallback4);
        }
    }

    /**
     * Click callbacks by the position given to each IndexedClickListener.
     */
    @Override
    public void onItemClick(int position, View view) {
        switch (position) {
            case 1:
                // A click before setDialog, or after the dialog is set to null, does nothing.
                if (dialog != null) {
                    dialog.selectWeiXin();
                }
                break;
            case 2:
                if (dialog != null) {
                    dialog.selectAliPay();
                }
                break;
            case 3:
                if (dialog != null) {
                    dialog.markProcessing();
                }
                break;
            case 4:
                if (dialog != null) {
                    dialog.notifyCancelled();
                }
                break;
        }
    }
}
