/*
 * Concrete binding for the pinball game layout. It maps fifteen views with ids, plus the root,
 * into a sixteen-slot array and passes them to the parent constructor. A single dirty flag records
 * pending work: invalidateAll sets it and requests a rebind, hasPendingBindings tests it, and
 * executeBindings clears it. No variables or observed fields exist, so the flag is the only state
 * a rebind touches.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cymevio.claw.R;

public class PinballGameBindingImpl extends PinballGameBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.live_surface_view, 1);
        viewsWithIds.put(R.id.live_loading_view, 2);
        viewsWithIds.put(R.id.betting_info, 3);
        viewsWithIds.put(R.id.display_tv, 4);
        viewsWithIds.put(R.id.btn_close, 5);
        viewsWithIds.put(R.id.bottom_bar_info_layout, 6);
        viewsWithIds.put(R.id.rules_btn, 7);
        viewsWithIds.put(R.id.balance_tv, 8);
        viewsWithIds.put(R.id.btn_fish_ball_recharge, 9);
        viewsWithIds.put(R.id.bet_btn, 10);
        viewsWithIds.put(R.id.bet_layout, 11);
        viewsWithIds.put(R.id.ll_betting_start, 12);
        viewsWithIds.put(R.id.price_tv, 13);
        viewsWithIds.put(R.id.charm_layout, 14);
        viewsWithIds.put(R.id.history_btn, 15);
    }
    // views
    @NonNull
    private final android.support.v7.widget.LinearLayoutCompat rootLayout;

    public PinballGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root slot plus 15 mapped slots. It must exceed the highest slot in
        // viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }
    private PinballGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index comes from viewsWithIds; for example, liveSurfaceView is slot 1 and
        // historyBtn is slot 15. Reordering the map without updating these indices would hand
        // views to the wrong parameters or fail a cast.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatTextView) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[10]
            , (android.support.v7.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[9]
            , (android.support.v7.widget.LinearLayoutCompat) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageButton) bindings[15]
            , (android.support.v7.widget.AppCompatImageView) bindings[2]
            , (com.quararen.player.LiveSurfaceView) bindings[1]
            , (android.support.v7.widget.LinearLayoutCompat) bindings[12]
            , (android.support.v7.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            );
        // The root is cast to LinearLayoutCompat, so changing the layout's root element type makes
        // construction throw.
        this.rootLayout = (android.support.v7.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the flag drops from all ones to 1 and a first
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the library to schedule a rebind, which later reaches executeBindings and clears
        // the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because both the initial all-ones
            // value and 0x1 are nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; any id and value gives true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flag under the same lock that invalidateAll uses, so the two
            // never interleave.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
