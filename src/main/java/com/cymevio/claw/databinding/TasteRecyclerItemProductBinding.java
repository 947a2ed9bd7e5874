/*
 * Holds the views of one taste product row so an adapter can reach them without findViewById. The
 * constructor chain collects nine views through the id table, casts each slot to its widget type,
 * moves the root's tag over to this binding and marks it dirty. No variables or observables are
 * bound, so a rebind only resets the flags, and the caller fills the views in code. The static
 * bind attaches a binding to a row that is already inflated.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.widget.AngleView;

/**
 * Binding of taste_recycler_item_product, one product of the taste lists: cover, state, name,
 * info, price, favourite, like and share or delete.
 */
public class TasteRecyclerItemProductBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow layout order, starting at 1 because slot 0 is the root LinearLayout;
        // for example iv_share_delete is slot 8.
        sViewsWithIds.put(R.id.cover_iv, 1);
        sViewsWithIds.put(R.id.status_img, 2);
        sViewsWithIds.put(R.id.favorite_view, 3);
        sViewsWithIds.put(R.id.name_tv, 4);
        sViewsWithIds.put(R.id.info_tv, 5);
        sViewsWithIds.put(R.id.price_tv, 6);
        sViewsWithIds.put(R.id.iv_like, 7);
        sViewsWithIds.put(R.id.iv_share_delete, 8);
    }

    @NonNull
    public final ImageView coverIv;
    @NonNull
    public final ImageView statusImg;
    @NonNull
    public final AngleView favoriteView;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView infoTv;
    @NonNull
    public final TextView priceTv;
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final ImageView ivShareDelete;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TasteRecyclerItemProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus eight ids; a view missing from the layout leaves its slot null,
        // and the cast then stores null in a field marked NonNull.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TasteRecyclerItemProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.coverIv = (android.widget.ImageView) bindings[1];
        this.statusImg = (android.widget.ImageView) bindings[2];
        // The favourite marker is the app's own AngleView; the cast fails at run time if the
        // layout holds another type under favorite_view.
        this.favoriteView = (com.cymevio.claw.widget.AngleView) bindings[3];
        this.nameTv = (android.widget.TextView) bindings[4];
        this.infoTv = (android.widget.TextView) bindings[5];
        this.priceTv = (android.widget.TextView) bindings[6];
        this.ivLike = (android.widget.ImageView) bindings[7];
        this.ivShareDelete = (android.widget.ImageView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping so that only the binding tag remains on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The constructor's call ends here as well, replacing the all-ones field value with
            // the single "bind all" bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True only while the flag word is non-zero.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables exist; every id is accepted and ignored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable can call this with a real change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are swapped out under the monitor that invalidateAll also takes.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Uses the default DataBindingComponent; the cast holds only if the layout id resolves to this
     * class.
     */
    @NonNull
    public static TasteRecyclerItemProductBinding bind(@NonNull View view) {
        // view must be the root of a taste_recycler_item_product layout.
        return (TasteRecyclerItemProductBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.taste_recycler_item_product);
    }
}
