/*
 * Declares and fills the view fields of item_betting in one class. mapBindings finds the six
 * id-bearing views and the root FrameLayout, and the constructor stores them and starts the rebind
 * cycle. That cycle binds no data and only raises and clears the full-rebind flag.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cymevio.claw.R;

/**
 * Binding of item_betting, one bet option of the betting dialog with its share bar.
 */
public class ItemBettingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 in the order the constructor reads them; slot 0 is the root FrameLayout,
        // hence 7 entries.
        sViewsWithIds.put(R.id.item_layout, 1);
        sViewsWithIds.put(R.id.alias_text, 2);
        sViewsWithIds.put(R.id.name_text, 3);
        sViewsWithIds.put(R.id.times_text, 4);
        sViewsWithIds.put(R.id.bet_state_icon, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }

    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final TextView aliasText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timesText;
    @NonNull
    public final ImageView betStateIcon;
    @NonNull
    public final ProgressBar progressBar;

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemBettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemBettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange never has a field to report.
        super(bindingComponent, root, 0);
        this.itemLayout = (android.widget.LinearLayout) bindings[1];
        this.aliasText = (android.widget.TextView) bindings[2];
        this.nameText = (android.widget.TextView) bindings[3];
        this.timesText = (android.widget.TextView) bindings[4];
        this.betStateIcon = (android.widget.ImageView) bindings[5];
        this.progressBar = (android.widget.ProgressBar) bindings[6];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag has been read by mapBindings and is cleared here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last, after all views are stored, so the scheduled first rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag used; executeBindings clears it without touching any view.
            mDirtyFlags = 0x1L;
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
        // The layout has no variables to store; the method returns true without using variableId
        // or variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets hasPendingBindings report false
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
