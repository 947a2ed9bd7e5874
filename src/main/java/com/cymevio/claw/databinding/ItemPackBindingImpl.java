/*
 * Concrete binding for item_pack: it maps three child views to slots 1 to 3, passes them to the
 * parent and keeps the FrameLayout root from slot 0. The pack variable arrives through setPack, or
 * through setVariable with id 2. invalidateAll sets dirty bit 0x2 and requests a rebind.
 * executeBindings only clears the mask and writes no view.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.cymevio.claw.R;
import com.cymevio.claw.models.PackModel;

public class ItemPackBindingImpl extends ItemPackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cover_img, num_tv and cover_label get slots 1, 2 and 3; slot 0 is the root.
        sViewsWithIds.put(R.id.cover_img, 1);
        sViewsWithIds.put(R.id.num_tv, 2);
        sViewsWithIds.put(R.id.cover_label, 3);
    }

    @NonNull
    private final FrameLayout rootLayout;

    public ItemPackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order: coverImg from slot 1, coverLabel from
        // slot 3, numTv from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag after lookup before setRootTag ties this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 alone, replacing whatever was pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero until executeBindings has cleared the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the generated id for pack; any other id stores nothing and returns false.
        if (2 == variableId) {
            // The cast throws ClassCastException if variable is not a PackModel; null passes
            // through.
            setPack((PackModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPack(@Nullable PackModel Pack) {
        // Stores the model in mPack, which getPack returns.
        this.mPack = Pack;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so field changes never reach this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the mask under the lock; no view is written afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
