/*
 * Finds the debris layout's container, count text, close button and doll button by id and stores
 * them as public final fields on a ViewDataBinding that it extends directly. It declares no
 * variables, so setVariable refuses every id and the dirty-flag cycle is the only binding work:
 * invalidateAll sets 0x1 and requests a rebind, and executeBindings clears it.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.cymevio.claw.R;
import com.cymevio.claw.widget.DebrisTextView;

/**
 * Binding of activity_debris: the container the card layout is added to, the count text and the two
 * buttons.
 */
public class ActivityDebrisBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Names are put in sorted order. Slots 1 to 4 must match the ImageButton, FrameLayout,
        // DebrisTextView and Button casts below.
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.debris_container, 2);
        sViewsWithIds.put(R.id.debris_text, 3);
        sViewsWithIds.put(R.id.doll_button, 4);
    }

    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final FrameLayout debrisContainer;
    @NonNull
    public final DebrisTextView debrisText;
    @NonNull
    public final Button dollButton;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * One bit per variable, then 0x1 for a full rebind.
     */
    private long mDirtyFlags = -1;

    public ActivityDebrisBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityDebrisBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeButton = (ImageButton) bindings[1];
        this.debrisContainer = (FrameLayout) bindings[2];
        this.debrisText = (DebrisTextView) bindings[3];
        this.dollButton = (Button) bindings[4];
        // The root is also a FrameLayout, separate from debrisContainer in slot 2.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending from the start, so hasPendingBindings is true before the first
        // frame.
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
        // There are no observed fields, so no change marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step is all this binding does when it
            // runs.
            mDirtyFlags = 0;
        }
    }
}
