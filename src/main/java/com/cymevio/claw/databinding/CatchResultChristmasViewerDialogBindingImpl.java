/*
 * Concrete binding for the Christmas viewer dialog: the constructor collects the layout's views
 * into a nine-slot array, hands the id-mapped ones to the base class and keeps the root and close
 * button itself. mDirtyFlags, guarded by synchronizing on this, holds 0x1 after setDialog and 0x2
 * after a full invalidation. executeBindings consumes the mask and, on full invalidation, puts one
 * click listener on the close button. That listener's callback, onItemClick, forwards to the
 * current dialog's onCloseClick.
 */
package com.cymevio.claw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class CatchResultChristmasViewerDialogBindingImpl extends CatchResultChristmasViewerDialogBinding implements com.cymevio.claw.listener.IndexedClickListener.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings; slots 0 and 1 are absent, so the root and close views are
     * found by their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.cymevio.claw.R.id.dialog_result_bg, 2);
        sViewsWithIds.put(com.cymevio.claw.R.id.dialog_result_img, 3);
        sViewsWithIds.put(com.cymevio.claw.R.id.opening_layout, 4);
        sViewsWithIds.put(com.cymevio.claw.R.id.player_name_tv, 5);
        sViewsWithIds.put(com.cymevio.claw.R.id.result_layout, 6);
        sViewsWithIds.put(com.cymevio.claw.R.id.name_tv, 7);
        sViewsWithIds.put(com.cymevio.claw.R.id.dialog_result_trigger_iv, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.ImageView closeIv;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x2; zero means no
     * binding is pending.
     */
    private long mDirtyFlags = -1L;

    public CatchResultChristmasViewerDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CatchResultChristmasViewerDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (pl.droidsonroids.gif.GifImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Removes the binding tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.closeIv = (android.widget.ImageView) bindings[1];
        this.closeIv.setTag(null);
        setRootTag(root);
        // listeners
        closeClickListener = new com.cymevio.claw.listener.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setDialog((com.cymevio.claw.ui.dialog.result.CatchResultChristmasViewerDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.cymevio.claw.ui.dialog.result.CatchResultChristmasViewerDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Only 0x1 is set, so the next pass does not reattach the listener, which reads
            // mDialog at click time anyway.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock so bits set by a concurrent setDialog land in the next
            // pass instead of being erased.
            mDirtyFlags = 0;
        }
        com.cymevio.claw.ui.dialog.result.CatchResultChristmasViewerDialog dialog = mDialog;
        // After invalidateAll the mask is 0x2 and the listener is attached; after only setDialog
        // it is 0x1, 0x1 & 0x2 is 0, and this is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeIv.setOnClickListener(closeClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // dialog != null
        boolean dialogNotNull = false;
        // dialog
        com.cymevio.claw.ui.dialog.result.CatchResultChristmasViewerDialog dialog = mDialog;
        // mDialog was read once into a local, so a concurrent setDialog(null) cannot null it
        // between this check and the call; with no dialog the click is ignored.
        dialogNotNull = (dialog) != (null);
        if (dialogNotNull) {


            dialog.onCloseClick();
        }
    }
}
