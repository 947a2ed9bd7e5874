/*
 * Concrete binding for the first catch-result dialog layout. mapBindings collects the root and
 * five views mapped by id into six slots, and the super constructor receives slots 1 to 5. Two
 * IndexedClickListener instances send the share and confirm button clicks back into onItemClick.
 * setDialog stores the dialog and notifies variable 19. onItemClick reads mDialog when the click
 * happens, so a dialog set after binding still receives clicks.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.listener.IndexedClickListener;
import com.cymevio.claw.ui.dialog.result.catchfirst.CatchResultSuccessFirstDialog;
import com.cymevio.claw.widget.LoginImgButton;

/**
 * Binding of dialog_catch_result_viewer_first for CatchResultViewerFirstBinding; share and confirm
 * go to the dialog.
 */
public class DialogCatchResultViewerFirstBinding extends CatchResultViewerFirstBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 follow the order of the super constructor's view arguments.
        sViewsWithIds.put(R.id.bg_iv, 1);
        sViewsWithIds.put(R.id.result_iv, 2);
        sViewsWithIds.put(R.id.share_btn, 3);
        sViewsWithIds.put(R.id.confirm_btn, 4);
        sViewsWithIds.put(R.id.title_tv, 5);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    /**
     * One bit per variable, then 0x2 for a full rebind.
     */
    private long mDirtyFlags = -1;

    public DialogCatchResultViewerFirstBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogCatchResultViewerFirstBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable fields, so localFieldCount is 0 and onFieldChange never reports
        // a change.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (LoginImgButton) bindings[3]
                , (LoginImgButton) bindings[4]
                , (TextView) bindings[5]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first executeBindings has listeners to attach.
        // Indexes 1 and 2 are the positions that onItemClick checks.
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
        // Variable id 19 is the dialog; any other id returns false, so the caller knows it was not
        // applied.
        if (19 == variableId) {
            setDialog((CatchResultSuccessFirstDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable CatchResultSuccessFirstDialog dialog) {
        this.mDialog = dialog;
        synchronized (this) {
            // Sets only the dialog bit 0x1. executeBindings acts on 0x2 alone, so a new dialog
            // does not reattach the listeners.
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
        // Listeners are attached only on a full rebind. After the constructor the flags are 0x2,
        // or 0x3 once setDialog has run, and both pass this test. A later setDialog on its own
        // leaves 0x1 and skips this step.
        if ((dirtyFlags & 0x2L) != 0) {
            this.shareBtn.setOnClickListener(mCallback1);
            this.confirmBtn.setOnClickListener(mCallback2);
        }
    }

    /**
     * Click callbacks by the position given to each IndexedClickListener.
     */
    @Override
    public void onItemClick(int position, View view) {
        // A click before setDialog, or after the dialog is set to null, is ignored.
        if (mDialog == null) {
            return;
        }
        // mCallback1, on shareBtn, carries position 1 and calls onCloseClick. Any other position,
        // here confirmBtn's 2, calls onConfirmClick.
        if (position == 1) {
            mDialog.onCloseClick();
        } else {
            mDialog.onConfirmClick();
        }
    }
}
