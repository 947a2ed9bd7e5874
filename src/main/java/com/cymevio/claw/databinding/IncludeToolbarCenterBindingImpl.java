/*
 * Finds the six id-bearing views of include_toolbar_center and the root RelativeLayout, and hands
 * the six to IncludeToolbarCenterBinding. Nothing is bound to data: the layout has no variables
 * and no observed fields. So invalidateAll only raises the full-rebind flag and executeBindings
 * only clears it again.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cymevio.claw.R;

/**
 * Holds include_toolbar_center: a toolbar with a logo, a centred title between a back and a right
 * button, and the coin count.
 */
public class IncludeToolbarCenterBindingImpl extends IncludeToolbarCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array mapBindings returns. Slot 0 is the root, so
        // the ids start at 1 and the array needs 7 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.right_button, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.coin_text, 5);
        sViewsWithIds.put(R.id.logo, 6);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * One bit per variable, then 0x1 for a full rebind.
     */
    private long mDirtyFlags = -1;

    public IncludeToolbarCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private IncludeToolbarCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields; the casts follow the slot numbers above, from the back button in slot
        // 1 to the logo in slot 6.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[1]
                , (ImageButton) bindings[2]
                , (TextView) bindings[3]
                , (Toolbar) bindings[4]
                , (TextView) bindings[5]
                , (View) bindings[6]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag has been read by mapBindings and is cleared here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this layout has, the full-rebind bit.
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
        // Zeroing the flags under the lock makes hasPendingBindings report false once a rebind has
        // started.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
