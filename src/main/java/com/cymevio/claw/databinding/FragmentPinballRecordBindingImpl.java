/*
 * Wires the pinball record layout into its parent's fields and tracks when the nested bet-tips
 * binding must run. The static tables tell mapBindings where the include sits and which ids to
 * capture, and the constructor casts the resulting five-slot array into the inherited fields
 * before invalidating everything. Pending work is kept as bits in mDirtyFlags, always read or
 * written under this object's monitor. invalidateAll and changes reported by the included binding
 * set bits, and executeBindings clears them and runs the included binding's pending work in the
 * same pass.
 */
package com.cymevio.claw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentPinballRecordBindingImpl extends FragmentPinballRecordBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root refresh layout, 1 the frame layout holding the include, 2 the
        // included bet-tips binding, and 3 and 4 the two views found by id.
        sIncludes = new IncludedLayouts(5);
        // The view in slot 1 contains one include tagged include_bet_tips, and its binding goes
        // into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"include_bet_tips"},
            new int[] {2},
            new int[] {com.cymevio.claw.R.layout.include_bet_tips});
        // Slot 0 is the root and slot 2 is filled by the include, so only slots 3 and 4 need id
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cymevio.claw.R.id.rv_record_list, 3);
        sViewsWithIds.put(com.cymevio.claw.R.id.tv_bet_empty, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentPinballRecordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a 5-entry array, using sIncludes for the
        // nested layout and sViewsWithIds for plain views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPinballRecordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the included binding is observed as local field 0, which
        // onFieldChange routes to onChangeIncludeBetTips.
        super(bindingComponent, root, 1
            , (com.cymevio.claw.databinding.IncludeBetTipsBinding) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[1];
        // Clears the tag mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        // Stores this binding as the root view's tag, so later lookups on the root return this
        // instance.
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value is replaced by 0x2 and the
        // first bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, because its bindings are executed from this
        // one.
        includeBetTips.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending bind in the included layout counts as pending here, since it only runs through
        // executeBindings below.
        if (includeBetTips.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeBetTips.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBetTips((com.cymevio.claw.databinding.IncludeBetTipsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeBetTips(com.cymevio.claw.databinding.IncludeBetTipsBinding IncludeBetTips, int fieldId) {
        // field id 0 stands for a change of all fields
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0. For example, if invalidateAll already left 0x2, the flags become
                    // 0x3 until executeBindings clears them.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one locked step, so a change that arrives during
            // binding sets bits again and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executing the included binding's pending bindings is the only work this pass performs.
        executeBindingsOn(includeBetTips);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeBetTips
        flag 1 (0x2L): null
    flag mapping end*/
}
