/*
 * Wraps the inflated dialog_open_bag view tree and exposes the close button, result image and
 * result name text as public fields. The public constructor has mapBindings walk the tree into a
 * four-slot array: slot 0 is the root LinearLayout and slots 1 to 3 are the views listed in
 * sViewsWithIds. The private constructor then casts each slot into its field. The binding has no
 * variables, so a rebind only clears the dirty flags, and callers set the image, text and click
 * handling through the fields themselves.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;

/**
 * Binding of dialog_open_bag: what opening a backpack item gave, with its close button.
 */
public class DialogOpenBagBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot in the bindings array where mapBindings stores the view with that
        // id; these slots must match the casts in the private constructor.
        sViewsWithIds.put(R.id.result_close_btn, 1);
        sViewsWithIds.put(R.id.result_img, 2);
        sViewsWithIds.put(R.id.result_name_tv, 3);
    }

    @NonNull
    public final ImageButton resultCloseBtn;
    @NonNull
    public final ImageView resultImg;
    @NonNull
    public final TextView resultNameTv;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * One bit per variable, then 0x1 for a full rebind.
     */
    private long mDirtyFlags = -1;

    public DialogOpenBagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogOpenBagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.resultCloseBtn = (ImageButton) bindings[1];
        this.resultImg = (ImageView) bindings[2];
        this.resultNameTv = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts in the full-rebind state, so the first pending rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return false;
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
            // Taking and zeroing the flags under the lock makes hasPendingBindings report false
            // afterwards; there is nothing else to bind.
            mDirtyFlags = 0;
        }
    }
}
