/*
 * Wraps activity_game_detail. The constructor maps the root ScrollView and thirteen views with ids
 * into a fourteen-slot array and exposes those views as public fields for the screen code to fill
 * and wire. The layout binds no variables or expressions, so invalidateAll, hasPendingBindings and
 * executeBindings only set, check and clear the single full-rebind flag.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cymevio.claw.R;

/**
 * Binding of activity_game_detail: one game record with its doll, cost, state, pinball bet and the
 * complain, share and order buttons.
 */
public class ActivityGameDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot values must match the casts in the private constructor and stay below the count of
        // 14 passed to mapBindings. A new view needs a fresh slot and a larger count.
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.iv_wawa, 2);
        sViewsWithIds.put(R.id.ll_pinball, 3);
        sViewsWithIds.put(R.id.tv_bet_name, 4);
        sViewsWithIds.put(R.id.tv_check_order, 5);
        sViewsWithIds.put(R.id.tv_complain, 6);
        sViewsWithIds.put(R.id.tv_cost, 7);
        sViewsWithIds.put(R.id.tv_date, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.tv_order_id, 10);
        sViewsWithIds.put(R.id.tv_result_bet_name, 11);
        sViewsWithIds.put(R.id.tv_share, 12);
        sViewsWithIds.put(R.id.tv_status, 13);
    }

    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivWawa;
    @NonNull
    public final LinearLayout llPinball;
    @NonNull
    public final TextView tvBetName;
    @NonNull
    public final TextView tvCheckOrder;
    @NonNull
    public final Button tvComplain;
    @NonNull
    public final TextView tvCost;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOrderId;
    @NonNull
    public final TextView tvResultBetName;
    @NonNull
    public final ImageButton tvShare;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    private final ScrollView mboundView0;
    /**
     * One bit per variable, then 0x1 for a full rebind.
     */
    private long mDirtyFlags = -1;

    public ActivityGameDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus the thirteen ids at 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityGameDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivCover = (ImageView) bindings[1];
        this.ivWawa = (ImageView) bindings[2];
        this.llPinball = (LinearLayout) bindings[3];
        this.tvBetName = (TextView) bindings[4];
        this.tvCheckOrder = (TextView) bindings[5];
        // The casts follow the widget types in the layout, not the id prefixes: tv_complain is a
        // Button and tv_share an ImageButton. Changing either widget means changing the cast and
        // the field type together.
        this.tvComplain = (Button) bindings[6];
        this.tvCost = (TextView) bindings[7];
        this.tvDate = (TextView) bindings[8];
        this.tvName = (TextView) bindings[9];
        this.tvOrderId = (TextView) bindings[10];
        this.tvResultBetName = (TextView) bindings[11];
        this.tvShare = (ImageButton) bindings[12];
        this.tvStatus = (TextView) bindings[13];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the root's marker tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit, since no variable bits exist in this layout.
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
        // Nothing in this layout is a variable, so every id is refused with false.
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
            // Only resets the flags. This method writes none of the view fields, so their contents
            // come from the code that holds this binding.
            mDirtyFlags = 0;
        }
    }
}
