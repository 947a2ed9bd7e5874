/*
 * Binds dialog_novice_result to a NoviceResultDialog, passing the confirm button, result image and
 * result text to NoviceResultBinding and keeping the close button here. setVariable is the only
 * way to set the dialog, since setDialog is private. The constructor builds two click listeners,
 * and executeBindings attaches them to btnConfirm and the close button on the full-rebind pass.
 * onItemClick forwards clicks to onConfirm or onDismissClick on the dialog held at that moment.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.listener.IndexedClickListener;
import com.cymevio.claw.ui.dialog.NoviceResultDialog;

/**
 * Binding of dialog_novice_result for NoviceResultBinding; confirm and close go to the dialog.
 */
public class DialogNoviceResultBinding extends NoviceResultBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_confirm, 1);
        sViewsWithIds.put(R.id.iv_result, 2);
        sViewsWithIds.put(R.id.tv_result, 3);
    }

    @Nullable
    private NoviceResultDialog dialog;
    @NonNull
    private final LinearLayout mboundView0;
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

    public DialogNoviceResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0, btn_confirm, iv_result and tv_result at 1 to 3, and the close
        // button, which has no id entry, at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogNoviceResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.closeButton = (ImageButton) bindings[4];
        this.closeButton.setTag(null);
        setRootTag(root);
        // 1 is attached to btnConfirm and 2 to the close button, matching the onConfirm and
        // onDismissClick cases.
        this.mCallback1 = new IndexedClickListener(this, 1);
        this.mCallback2 = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (19 == variableId) {
            // Any other id returns false, and a value under 19 that is not a NoviceResultDialog
            // throws ClassCastException in the cast.
            setDialog((NoviceResultDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private void setDialog(@Nullable NoviceResultDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            // Sets only 0x1, which executeBindings does not test, so the listeners stay as
            // attached and pick up the new dialog on the next click.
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
        if ((dirtyFlags & 0x2L) != 0) {
            // btnConfirm is inherited from NoviceResultBinding; it is the Button passed in from
            // slot 1.
            this.btnConfirm.setOnClickListener(mCallback1);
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
                // Checked on each click, since the dialog can be replaced or set to null after the
                // listeners are attached.
                if (dialog != null) {
                    dialog.onConfirm();
                }
                break;
            case 2:
                if (dialog != null) {
                    dialog.onDismissClick();
                }
                break;
        }
    }
}
