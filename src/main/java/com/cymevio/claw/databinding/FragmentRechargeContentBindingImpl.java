/*
 * Wires the recharge content layout into the fields of its abstract parent. mapBindings fills a
 * 17-slot array from the root plus the sixteen ids listed in sViewsWithIds, and the private
 * constructor casts each slot into the inherited final fields. The layout has no variables,
 * observed fields or includes, so the single dirty bit only records that a bind was requested, and
 * executeBindings just clears it.
 */
package com.cymevio.claw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentRechargeContentBindingImpl extends FragmentRechargeContentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags in this layout, so mapBindings receives null for includes.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root scroll view and
        // needs no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cymevio.claw.R.id.iv_decoration, 1);
        sViewsWithIds.put(com.cymevio.claw.R.id.cl_balance, 2);
        sViewsWithIds.put(com.cymevio.claw.R.id.ll_balance, 3);
        sViewsWithIds.put(com.cymevio.claw.R.id.tv_balance, 4);
        sViewsWithIds.put(com.cymevio.claw.R.id.ll_coupons_remain, 5);
        sViewsWithIds.put(com.cymevio.claw.R.id.coupons, 6);
        sViewsWithIds.put(com.cymevio.claw.R.id.coupons_remain, 7);
        sViewsWithIds.put(com.cymevio.claw.R.id.cl_ali_pay, 8);
        sViewsWithIds.put(com.cymevio.claw.R.id.payment_alipay, 9);
        sViewsWithIds.put(com.cymevio.claw.R.id.view_ali_dash, 10);
        sViewsWithIds.put(com.cymevio.claw.R.id.cb_ali, 11);
        sViewsWithIds.put(com.cymevio.claw.R.id.cl_wechat_pay, 12);
        sViewsWithIds.put(com.cymevio.claw.R.id.payment_wechat, 13);
        sViewsWithIds.put(com.cymevio.claw.R.id.view_wechat_dash, 14);
        sViewsWithIds.put(com.cymevio.claw.R.id.cb_wechat, 15);
        sViewsWithIds.put(com.cymevio.claw.R.id.product_rv, 16);
    }

    public FragmentRechargeContentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot plus the 16 id entries. A view added to sViewsWithIds would need
        // this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentRechargeContentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[15]
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.support.v4.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            );
        // Clears the tag mapBindings used to locate the root scroll view.
        this.rootScrollView.setTag(null);
        // Stores this binding as the root's tag, so later lookups on the root view return this
        // instance.
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value becomes 0x1 and a first
        // bind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means only that invalidateAll ran since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps a concurrent invalidateAll from being
            // lost. Nothing else runs in this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
