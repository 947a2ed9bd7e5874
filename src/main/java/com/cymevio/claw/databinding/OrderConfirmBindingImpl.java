/*
 * Concrete binding for the order-confirm layout. It maps the thirteen views with ids, plus the
 * root, into a fourteen-slot array and passes them to the parent constructor in parameter order.
 * Pending work is tracked with one dirty flag. Since there are no variables or observed fields,
 * executeBindings only clears the flag that invalidateAll set.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cymevio.claw.R;

public class OrderConfirmBindingImpl extends OrderConfirmBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.address_layout, 1);
        viewsWithIds.put(R.id.name_title, 2);
        viewsWithIds.put(R.id.name, 3);
        viewsWithIds.put(R.id.number, 4);
        viewsWithIds.put(R.id.address_title, 5);
        viewsWithIds.put(R.id.address, 6);
        viewsWithIds.put(R.id.view5, 7);
        viewsWithIds.put(R.id.layout_content, 8);
        viewsWithIds.put(R.id.etd_content, 9);
        viewsWithIds.put(R.id.order_tips, 10);
        viewsWithIds.put(R.id.view, 11);
        viewsWithIds.put(R.id.ship_count, 12);
        viewsWithIds.put(R.id.ship, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public OrderConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root slot plus 13 mapped slots. This count must stay above the highest slot
        // used in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }
    private OrderConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow viewsWithIds, not parameter position. For example, address comes from slot
        // 6 and addressLayout from slot 1, so moving a slot in the map means changing the index
        // here as well.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root layout once mapping has read it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so a later lookup of the same root finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses. Any nonzero value, including the all-ones
                // starting value, counts as pending.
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
        // No variable is kept here; every id and value is answered with true and nothing is
        // stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flag in one locked step means a concurrent invalidateAll either
        // lands before the read or leaves a fresh flag for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
