/*
 * Wraps an inflated layout whose tree is scanned into twelve slots, one of which holds the binding
 * of an included level_include_upgrade_layout, and passes the typed views to the superclass. The
 * class has no variables of its own, so its work is keeping the included binding in step.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to that child, and the
 * child is observed as local field 0 so that its changes raise a dirty bit here. Each
 * executeBindings pass clears the bits under the lock and then runs the child's pending bindings.
 */
package com.cymevio.claw.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cymevio.claw.R;

public class LevelUpgradeFragmentBindingImpl extends LevelUpgradeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size must equal the 12 passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The LinearLayout in slot 4, kept as mboundView4, holds the include, and its binding goes
        // to slot 9, which the constructor casts to LevelIncludeUpgradeBinding.
        sIncludes.setIncludes(4,
            new String[] {"level_include_upgrade_layout"},
            new int[] {9},
            new int[] {R.layout.level_include_upgrade_layout});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to one slot of the bindings array; for example, R.id.check_btn goes to slot
        // 10, which the constructor casts to Button.
        sViewsWithIds.put(R.id.bg_iv, 1);
        sViewsWithIds.put(R.id.pop_light_iv, 2);
        sViewsWithIds.put(R.id.top_bg_iv, 3);
        sViewsWithIds.put(R.id.desc_tv, 5);
        sViewsWithIds.put(R.id.exp_layout, 6);
        sViewsWithIds.put(R.id.grade_tv, 7);
        sViewsWithIds.put(R.id.exp_tv, 8);
        sViewsWithIds.put(R.id.check_btn, 10);
        sViewsWithIds.put(R.id.close_iv, 11);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public LevelUpgradeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LevelUpgradeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included binding; the arguments follow
        // the superclass parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (LevelIncludeUpgradeBinding) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so a full rebind also refreshes the included layout.
        levelIncludeUpgrade.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // zero.
        if (levelIncludeUpgrade.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        levelIncludeUpgrade.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLevelIncludeUpgrade((LevelIncludeUpgradeBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLevelIncludeUpgrade(LevelIncludeUpgradeBinding LevelIncludeUpgrade, int fieldId) {
        // Field id 0 stands for a change to all of the child's properties; it sets bit 0x2 and
        // returns true so that a rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's bindings synchronously within this pass, after this binding's flags are
        // cleared.
        executeBindingsOn(levelIncludeUpgrade);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
