/*
 * Finds the four views of the account safety layout by id, hands them to the abstract parent and
 * stores this binding on the root view. No variable or observed field exists, so the dirty flags
 * only track whether a rebind was asked for, and executeBindings just clears them.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.widget.CustomItemView;

/**
 * Holds the views of activity_account_safety: one CustomItemView per bindable account and the tip shown
 * while none is bound.
 */
public class AccountSafetyBindingImpl extends AccountSafetyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array. The private constructor casts slots 1 to
        // 4 in this order, so both must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_item, 1);
        sViewsWithIds.put(R.id.qq_item, 2);
        sViewsWithIds.put(R.id.unbound_tips, 3);
        sViewsWithIds.put(R.id.wechat_item, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * One bit per variable, then 0x1 for a full rebind.
     */
    private long mDirtyFlags = -1;

    public AccountSafetyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length: slot 0 for the root layout plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AccountSafetyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CustomItemView) bindings[1]
                , (CustomItemView) bindings[2]
                , (TextView) bindings[3]
                , (CustomItemView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a full rebind and schedules it, so the first frame clears the flags through
        // executeBindings.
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
        // No variable is declared, so every id is refused with false.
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
            // Copying and zeroing under the lock lets hasPendingBindings report false right after
            // this runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
