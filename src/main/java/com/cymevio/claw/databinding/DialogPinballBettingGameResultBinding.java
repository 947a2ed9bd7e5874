/*
 * Binds dialog_pinball_betting_game_result to a PinballResultDialog so the confirm button calls
 * its onConfirm. mapBindings fills four slots: slot 0 is the root, slots 1 and 2 are the result
 * image and reward text passed to ResultDialogBinding, and slot 3 is the confirm button kept
 * privately. Setting the dialog marks bit 0x1 and requests a rebind. The click listener is
 * attached only when a full rebind (bit 0x2) runs, and it reads the dialog field on each click.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.listener.IndexedClickListener;
import com.cymevio.claw.ui.live.pinball.dialog.PinballResultDialog;

/**
 * Binding of dialog_pinball_betting_game_result for ResultDialogBinding; confirm goes to the dialog.
 */
public class DialogPinballBettingGameResultBinding extends ResultDialogBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.result_image, 1);
        sViewsWithIds.put(R.id.reward_text, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button confirmButton;
    @NonNull
    private final View.OnClickListener mCallback1;
    /**
     * One bit per variable, then 0x2 for a full rebind.
     */
    private long mDirtyFlags = -1;

    public DialogPinballBettingGameResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogPinballBettingGameResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 3 has no entry in sViewsWithIds, so it is located by its tag, which is then
        // cleared.
        this.confirmButton = (Button) bindings[3];
        this.confirmButton.setTag(null);
        setRootTag(root);
        // Position 1 is the only case onItemClick handles.
        this.mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones initial value with just the full-rebind bit, dropping any
            // earlier variable bit.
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
        // Id 19 is the only variable; any other id returns false.
        if (19 == variableId) {
            setDialog((PinballResultDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable PinballResultDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 19 changed before scheduling the
        // rebind.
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
        // Only the full-rebind bit attaches the listener; a later setDialog leaves the existing
        // listener in place, and that listener then calls the new dialog.
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(mCallback1);
        }
    }

    /**
     * Click callbacks by the position given to each IndexedClickListener.
     */
    @Override
    public void onItemClick(int position, View view) {
        switch (position) {
            case 1:
                // With no dialog set, confirm does nothing.
                if (dialog != null) {
                    dialog.onConfirm();
                }
                break;
        }
    }
}
