/*
 * Concrete binding for the catch result dialog: the constructor splits a twelve-slot view array
 * between the base class fields and three private views (root, exit text, back image). It then
 * builds three indexed click listeners that call back into this object. mDirtyFlags, guarded by
 * synchronizing on this, marks 0x1 when the dialog changes and 0x2 on full invalidation, and
 * executeBindings attaches the listeners only on 0x2. onItemClick dispatches on the listener index
 * to the dialog's exit, again or back handler, skipping the call when no dialog is set.
 */
package com.cymevio.claw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class CatchResultDialogBindingImpl extends CatchResultDialogBinding implements com.cymevio.claw.listener.IndexedClickListener.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids mapped to slots 4 to 11; slots 0 to 3 are not listed, so mapBindings fills them from
     * binding tags, which is why confirmTv, exitTv and backIv have their tags cleared below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.cymevio.claw.R.id.dialog_result_bg, 4);
        sViewsWithIds.put(com.cymevio.claw.R.id.dialog_result_img, 5);
        sViewsWithIds.put(com.cymevio.claw.R.id.opening_layout, 6);
        sViewsWithIds.put(com.cymevio.claw.R.id.time_tv, 7);
        sViewsWithIds.put(com.cymevio.claw.R.id.award_num_tv, 8);
        sViewsWithIds.put(com.cymevio.claw.R.id.result_layout, 9);
        sViewsWithIds.put(com.cymevio.claw.R.id.name_tv, 10);
        sViewsWithIds.put(com.cymevio.claw.R.id.dialog_result_trigger_iv, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.TextView exitTv;
    @NonNull
    private final android.widget.ImageView backIv;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener againClickListener;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    @Nullable
    private final android.view.View.OnClickListener exitClickListener;
    private long mDirtyFlags = -1L;

    public CatchResultDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover indices 0 through 11, the highest in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CatchResultDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // confirmTv comes from tagged slot 2 while the other base views come from id slots, so the
        // argument order here must line up with the base constructor.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (pl.droidsonroids.gif.GifImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.confirmTv.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.exitTv = (android.widget.TextView) bindings[1];
        this.exitTv.setTag(null);
        this.backIv = (android.widget.ImageView) bindings[3];
        this.backIv.setTag(null);
        setRootTag(root);
        // listeners
        againClickListener = new com.cymevio.claw.listener.IndexedClickListener(this, 2);
        backClickListener = new com.cymevio.claw.listener.IndexedClickListener(this, 3);
        exitClickListener = new com.cymevio.claw.listener.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x2; a pending 0x1 is dropped, which loses nothing
                // because no binding here depends on that bit alone.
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
            setDialog((com.cymevio.claw.ui.dialog.result.CatchResultDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.cymevio.claw.ui.dialog.result.CatchResultDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
        com.cymevio.claw.ui.dialog.result.CatchResultDialog dialog = mDialog;
        // Only a full invalidation attaches the listeners, for example the first pass after
        // construction; a later setDialog sets 0x1 alone and leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.confirmTv.setOnClickListener(againClickListener);
            this.exitTv.setOnClickListener(exitClickListener);
            this.backIv.setOnClickListener(backClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // dialog != null
        boolean dialogNotNull = false;
        // dialog != null
        boolean dialogNotNull1 = false;
        // dialog != null
        boolean dialogNotNull2 = false;
        // dialog
        com.cymevio.claw.ui.dialog.result.CatchResultDialog dialog = mDialog;



        // sourceId is the index a listener was built with; an unknown index matches no case and
        // does nothing.
        switch(sourceId) {
            case 1: {

                // Each case tests the local copy of mDialog, so a concurrent setDialog(null)
                // cannot null it between test and call.
                dialogNotNull2 = (dialog) != (null);
                if (dialogNotNull2) {


                    dialog.onExitClick();
                }
                break;
            }
            case 2: {

                dialogNotNull1 = (dialog) != (null);
                if (dialogNotNull1) {


                    dialog.onAgainClick();
                }
                break;
            }
            case 3: {

                dialogNotNull = (dialog) != (null);
                if (dialogNotNull) {


                    dialog.onBackAction();
                }
                break;
            }
        }
    }
}
