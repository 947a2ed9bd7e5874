/*
 * Finds the single RedPacketDoorUpDownView of the floor change layout and keeps it in a public
 * final field, with a FrameLayout as the root. The binding has no variables, so the dirty flag
 * only records that a rebind was requested, and executeBindings resets it.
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
import com.cymevio.claw.widget.RedPacketDoorUpDownView;

/**
 * Binding of activity_change_floor: the full-screen floor change animation.
 */
public class ActivityChangeFloorBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The animation view takes slot 1, which the private constructor casts.
        sViewsWithIds.put(R.id.change_floor_view, 1);
    }

    @NonNull
    public final RedPacketDoorUpDownView changeFloorView;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * One bit per variable, then 0x1 for a full rebind.
     */
    private long mDirtyFlags = -1;

    public ActivityChangeFloorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the one view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityChangeFloorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // If the view at this id has a different type, this cast throws when the binding is made.
        this.changeFloorView = (RedPacketDoorUpDownView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Only flags and schedules the rebind. The work runs later in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The layout has nothing to bind, so this turns false as soon as executeBindings clears
        // the flags.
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
            mDirtyFlags = 0;
        }
    }
}
