/*
 * Concrete binding for the christmas game-result layout with no variables or observed fields. It
 * fills an 11-slot array from the root view, sends slots 1 to 10 to the base constructor and keeps
 * the FrameLayout root privately. A single dirty bit tracks pending work; executeBindings clears
 * it without touching any view, so a rebind costs only the lock.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;

public class GiftResultBinding extends GameResultSuccessChristmasBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot numbers here differ from the base constructor's argument order (slot 4 goes first).
     * Adding a view therefore means updating this table, the slot count 11 and the casts below
     * together.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.gift_gif_iv, 1);
        viewIds.put(R.id.opening_layout, 2);
        viewIds.put(R.id.time_tv, 3);
        viewIds.put(R.id.award_num_tv, 4);
        viewIds.put(R.id.result_layout, 5);
        viewIds.put(R.id.gift_target_iv, 6);
        viewIds.put(R.id.name_iv, 7);
        viewIds.put(R.id.restart_btn_tv, 8);
        viewIds.put(R.id.share_btn_tv, 9);
        viewIds.put(R.id.gift_trigger_iv, 10);
    }

    private long dirtyFlags = -1;
    @NonNull
    private final FrameLayout rootLayout;
    public GiftResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
    }

    private GiftResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (ImageView) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[10]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind pass, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and hasPendingBindings just tests for any nonzero value.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so property changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
