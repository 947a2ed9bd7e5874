/*
 * Binds the exchange dialog layout, handing its close button, content layout, error view, exchange
 * button, prize list, select-all box and coin text to the ExchangeBinding constructor. mapBindings
 * walks the root once into eight slots, and the private constructor casts slots 1 to 7 in the
 * order that constructor takes them. mDirtyFlags holds the pending state: invalidateAll sets 0x1,
 * executeBindings clears it, hasPendingBindings reads it.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.widget.EmptyCustomView;

/**
 * Holds fragment_exchange_dialog: the prizes to exchange, select-all, the coin total and the exchange
 * button.
 */
public class FragmentExchangeDialogBinding extends ExchangeBinding {

    /**
     * Null because error_layout is a custom view here, not an included layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 follow the ids in order, and that order must match the argument order in
        // the private constructor.
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.error_layout, 3);
        sViewsWithIds.put(R.id.exchange_button, 4);
        sViewsWithIds.put(R.id.prize_list, 5);
        sViewsWithIds.put(R.id.select_all_check, 6);
        sViewsWithIds.put(R.id.total_coin_text, 7);
    }

    @NonNull
    private final FrameLayout mboundView0;
    /**
     * One bit per variable, then 0x1 for a full rebind.
     */
    private long mDirtyFlags = -1;

    public FragmentExchangeDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentExchangeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, then the views in the order ExchangeBinding declares its parameters;
        // a cast that does not match the view in the layout throws ClassCastException.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[1]
                , (LinearLayout) bindings[2]
                , (EmptyCustomView) bindings[3]
                , (Button) bindings[4]
                , (RecyclerView) bindings[5]
                , (CheckBox) bindings[6]
                , (TextView) bindings[7]);
        // Only the root is kept in this class; the other views are passed to the superclass.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Narrows the initial -1 to the full-rebind bit and schedules the first pass.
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
        // No variables are declared, so every id is refused.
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
            // Clearing the flag is all a pass does for this layout.
            mDirtyFlags = 0;
        }
    }
}
