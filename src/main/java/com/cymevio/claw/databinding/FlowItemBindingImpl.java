/*
 * Keeps tvWord's text in step with the word variable. setWord, or setVariable with the word's id,
 * stores the value, sets dirty bit 0x1 and schedules a rebind. executeBindings then copies the
 * word into tvWord when either that bit or the full-rebind bit 0x2 is set.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Binding of flow_item for FlowItemBinding: the word is the text of tvWord.
 */
public class FlowItemBindingImpl extends FlowItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout mboundView0;
    /**
     * One bit per variable, then 0x2 for a full rebind.
     */
    private long mDirtyFlags = -1;

    public FlowItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 2: the root at index 0 and tvWord at index 1. With no id map, mapBindings
        // finds tvWord by the binding tag it carries because its text is bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FlowItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tag after mapping stops it from being read as a binding marker again.
        this.tvWord.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 12 is the word variable's id, the same id passed to notifyPropertyChanged in setWord.
        // Any other id returns false and changes nothing, and a non-String value fails the cast
        // with a ClassCastException.
        if (12 == variableId) {
            setWord((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWord(@Nullable String word) {
        this.word = word;
        synchronized (this) {
            // OR-ing keeps any pending full-rebind bit, so a word set before the first rebind does
            // not cancel it: flags of 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property listeners that the word changed; the rebind that updates
        // tvWord runs later.
        notifyPropertyChanged(12);
        super.requestRebind();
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
        String word = this.word;
        // The mask 0x3 covers both bits. After setWord alone the flags are 0x1, and after
        // invalidateAll they are 0x2; either gives a nonzero result, so the text is written. With
        // flags of 0, tvWord is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(tvWord, word);
        }
    }
}
