/*
 * Binds the exchange screen, whose layout includes view_custom_empty as a nested binding next to
 * its own close button, exchange button, two lists, score text and select-all box. mapBindings
 * builds the nested ViewCustomEmptyBinding into slot 2 while filling the other slots with views.
 * Each lifecycle call is passed on: invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each reach emptyLayout after this binding's own work, so the included layout is
 * rebuilt in the same pass. mDirtyFlags reserves bit 0x1 for the one local field and 0x2 for a
 * full rebind.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;

/**
 * Binding of fragment_exchange: prizes and orders to exchange, select-all, the score and the empty
 * view.
 */
public class FragmentExchangeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 8 matches the binding count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Under the root, slot 0, the include of view_custom_empty goes into slot 2, so
        // mapBindings stores a ViewCustomEmptyBinding there instead of a View.
        sIncludes.setIncludes(0, new String[] {"view_custom_empty"}, new int[] {2},
                new int[] {R.layout.view_custom_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        // Slot 2 is skipped here because the include holds it.
        sViewsWithIds.put(R.id.exchange_button, 3);
        sViewsWithIds.put(R.id.order_list, 4);
        sViewsWithIds.put(R.id.prize_list, 5);
        sViewsWithIds.put(R.id.score_text, 6);
        sViewsWithIds.put(R.id.select_all_check, 7);
    }

    @NonNull
    public final ImageButton closeButton;
    /**
     * The nested binding of the included empty layout, taken from slot 2.
     */
    @NonNull
    public final ViewCustomEmptyBinding emptyLayout;
    @NonNull
    public final Button exchangeButton;
    @NonNull
    public final RecyclerView orderList;
    @NonNull
    public final RecyclerView prizeList;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final CheckBox selectAllCheck;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * One bit per included layout and variable, then 0x2 for a full rebind.
     */
    private long mDirtyFlags = -1;

    public FragmentExchangeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentExchangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, which makes bit 0x1 its dirty bit and pushes the full-rebind bit up to
        // 0x2.
        super(bindingComponent, root, 1);
        this.closeButton = (ImageButton) bindings[1];
        this.emptyLayout = (ViewCustomEmptyBinding) bindings[2];
        this.exchangeButton = (Button) bindings[3];
        this.orderList = (RecyclerView) bindings[4];
        this.prizeList = (RecyclerView) bindings[5];
        this.scoreText = (TextView) bindings[6];
        this.selectAllCheck = (CheckBox) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes emptyLayout a child of this binding, so its rebind requests go through this one
        // and run in this binding's pass.
        setContainedBinding(this.emptyLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, 0x2; the nested binding is invalidated separately on
            // the next line.
            mDirtyFlags = 0x2L;
        }
        // Without this, the included layout would keep its old state on a full rebind.
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout counts as pending for the whole screen.
        if (emptyLayout.hasPendingBindings()) {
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
        // Keeps the included layout observing the same lifecycle as this binding.
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * With one local field only localFieldId 0 passes the test; for it, mDirtyFlags |= 1L << 0
     * sets 0x1, clear of the full-rebind bit 0x2. Returning true makes the base class request a
     * rebind, while any other change returns false and is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An included binding changing as a whole (field id 0) marks its bit dirty.
        if (fieldId == 0 && localFieldId < 1) {
            synchronized (this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work inside this pass, after the flags are cleared.
        executeBindingsOn(emptyLayout);
    }
}
