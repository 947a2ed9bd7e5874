/*
 * Wires the include_live_panel_input layout to its view fields. The static tables tell mapBindings
 * which views and which included layout go into which slot of the bindings array, and the private
 * constructor casts those slots into the base class fields. The one included layout,
 * include_live_panel_edit, is kept as contentEditLayout and registered as a contained binding.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass on to it. No
 * variables are bound, so a rebind only flushes the included binding.
 */
package com.cymevio.claw.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;

/**
 * Binding of include_live_panel_input for LivePanelInputBinding: messages, hint and the included edit
 * bar.
 */
public class IncludeLivePanelInputBinding extends LivePanelInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root LinearLayout, 1 the included edit bar, and 2 to 4 the views
        // listed in sViewsWithIds. The include is registered under slot 0, the view that contains
        // it.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"include_live_panel_edit"}, new int[] {1},
                new int[] {R.layout.include_live_panel_edit});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hint_text, 2);
        sViewsWithIds.put(R.id.input_layout, 3);
        sViewsWithIds.put(R.id.message_list, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * One bit per included layout and variable, then 0x2 for a full rebind.
     */
    private long mDirtyFlags = -1;

    public IncludeLivePanelInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private IncludeLivePanelInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the included binding, whose changes
        // reach onFieldChange with localFieldId 0.
        super(bindingComponent, root, 1
                , (LivePanelEditBinding) bindings[1]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings has already read the root's tag, so the tag is cleared to leave it free.
        this.mboundView0.setTag(null);
        // Makes this binding the container of the edit bar, so rebinds of the edit bar are tied to
        // this parent.
        setContainedBinding(this.contentEditLayout);
        setRootTag(root);
        // Runs last, after contentEditLayout is set, because invalidateAll touches it and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; bit 0x1 belongs to the included binding.
            mDirtyFlags = 0x2L;
        }
        // The edit bar is invalidated too, since its own flags decide what it writes when
        // executeBindingsOn runs it.
        contentEditLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the edit bar counts as pending here, so waiting on this binding also
        // waits for the include.
        if (contentEditLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentEditLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An included binding changing as a whole (field id 0) marks its bit dirty.
        if (fieldId == 0 && localFieldId < 1) {
            synchronized (this) {
                // Example: localFieldId 0 gives 1L << 0 = 0x1, the included-layout bit; returning
                // true asks the base class for a rebind.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and zeroed under the lock, so a change made during the rebind sets a
            // fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the include has work to do, and it applies its own dirty flags.
        executeBindingsOn(contentEditLayout);
    }
}
