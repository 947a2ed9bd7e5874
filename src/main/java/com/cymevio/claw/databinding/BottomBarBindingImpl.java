/*
 * Concrete bottom_bar binding. The public constructor has mapBindings fill seven slots, six by
 * view ID through viewIdsToIndex and slot 0 from the root's tag, and the private constructor then
 * hands them to the base class in its field order. A long of dirty flags, read and written only
 * under the instance lock, drives invalidateAll, hasPendingBindings and executeBindings, and
 * setVariable routes one variable id to setActivity.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cymevio.claw.R;

public class BottomBarBindingImpl extends BottomBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdsToIndex;
    
    /**
     * Every bit is set at construction, so a new binding reports pending bindings at once.
     */
    private long mDirtyFlags = -1L;
    static {
        viewIdsToIndex = new SparseIntArray();
        // Each entry maps a view ID to its slot. For example, R.id.bottom_bar_btn_person maps to
        // 4, and the private constructor passes slot 4 on as personButton.
        viewIdsToIndex.put(R.id.live_layout_bottom, 1);
        viewIdsToIndex.put(R.id.bottom_bar_btn_main, 2);
        viewIdsToIndex.put(R.id.layout_bottom_btn_person, 3);
        viewIdsToIndex.put(R.id.bottom_bar_btn_person, 4);
        viewIdsToIndex.put(R.id.view_point, 5);
        viewIdsToIndex.put(R.id.btn_start, 6);
    }

    public BottomBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6: slot 0 is the root, and slots 1 to 6 come from the ID map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdsToIndex));
    }
    private BottomBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[5]
            );
        // Only the root is found through its tag, so only its tag needs clearing.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Reset to this single bit; hasPendingBindings checks only for nonzero, so any set
                // bit marks the binding as pending.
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
        // variable id of the bound activity
        if (19 == variableId) {
            setActivity((com.cymevio.claw.ui.main.MainActivity) variable);
        }
        else {
            // Any other id is reported as not handled, which tells callers the value was not
            // applied.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.cymevio.claw.ui.main.MainActivity Activity) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.activity = Activity;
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
    }
}
