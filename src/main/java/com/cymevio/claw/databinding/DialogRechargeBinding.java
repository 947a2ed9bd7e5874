/*
 * Binds dialog_recharge to a RechargeDialog handler and routes clicks on the service text and the
 * close button to it. mapBindings fills five slots: slot 0 is the root, slots 1 and 2 are the hint
 * and title texts passed to RechargeDialogBinding, and slots 3 and 4 are the service text and
 * close button kept privately. Two IndexedClickListeners with positions 1 and 2 are attached on a
 * full rebind. onItemClick looks up the handler on each click, so a handler set later still
 * receives clicks.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.listener.IndexedClickListener;
import com.cymevio.claw.ui.recharge.RechargeDialog;

/**
 * Binding of dialog_recharge for RechargeDialogBinding; the service and close clicks go to the handler.
 */
public class DialogRechargeBinding extends RechargeDialogBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hint_text, 1);
        sViewsWithIds.put(R.id.title_text, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView serviceButton;
    @NonNull
    private final ImageButton closeButton;
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    /**
     * One bit per variable, then 0x2 for a full rebind.
     */
    private long mDirtyFlags = -1;

    public DialogRechargeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogRechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 3 and 4 are absent from sViewsWithIds and are found by their tag; both tags are
        // cleared here.
        this.serviceButton = (TextView) bindings[3];
        this.closeButton = (ImageButton) bindings[4];
        this.closeButton.setTag(null);
        this.serviceButton.setTag(null);
        setRootTag(root);
        // In onItemClick, position 1 means the service text and position 2 the close button.
        this.mCallback1 = new IndexedClickListener(this, 1);
        this.mCallback2 = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces the listeners to be attached; bit 0x1 belongs to the handler.
            mDirtyFlags = 0x2L;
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
        // Id 19 maps to setHandler; other ids return false.
        if (19 == variableId) {
            setHandler((RechargeDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable RechargeDialog handler) {
        this.handler = handler;
        synchronized (this) {
            // The handler bit alone does not reattach listeners; the listeners pick up the new
            // handler when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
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
        // Runs once after construction or any invalidateAll and sets both listeners together.
        if ((dirtyFlags & 0x2L) != 0) {
            this.serviceButton.setOnClickListener(mCallback1);
            this.closeButton.setOnClickListener(mCallback2);
        }
    }

    /**
     * Click callbacks by the position given to each IndexedClickListener.
     */
    @Override
    public void onItemClick(int position, View view) {
        switch (position) {
            case 1:
                // A null handler makes the click do nothing.
                if (handler != null) {
                    handler.openCustomerService();
                }
                break;
            case 2:
                if (handler != null) {
                    // Closing goes through the handler's dismissSafely rather than acting on a
                    // view here.
                    handler.dismissSafely();
                }
                break;
        }
    }
}
