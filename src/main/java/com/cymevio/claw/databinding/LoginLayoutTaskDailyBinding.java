/*
 * Maps an inflated layout into fifteen slots and exposes fourteen of them as public typed fields.
 * Unlike the split Binding/Impl pairs, this one class both declares and assigns the fields. It
 * declares no variables and observes nothing, so the rebind cycle started in the constructor only
 * sets and clears dirty flags. Callers reach the views through the fields, for example the seven
 * DailyItemView days and the claim button.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.widget.CoinCountView;
import com.cymevio.claw.widget.DailyItemView;

/**
 * Binding of login_layout_task_daily, the daily sign-in dialog: the seven days, the coin
 * counter, the claim and close buttons and the layer the flying coins are drawn on.
 */
public class LoginLayoutTaskDailyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts in this tree.
        sIncludes = null;
        // The ids map to slots 1 to 14 in field order, and slot 0 is the root; for example,
        // R.id.claim_button lands in slot 11 and becomes claimButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coin_counter_icon, 1);
        sViewsWithIds.put(R.id.coin_count_view, 2);
        sViewsWithIds.put(R.id.cumulative_days_text, 3);
        sViewsWithIds.put(R.id.day_one_item, 4);
        sViewsWithIds.put(R.id.day_two_item, 5);
        sViewsWithIds.put(R.id.day_three_item, 6);
        sViewsWithIds.put(R.id.day_four_item, 7);
        sViewsWithIds.put(R.id.day_five_item, 8);
        sViewsWithIds.put(R.id.day_six_item, 9);
        sViewsWithIds.put(R.id.day_seven_item, 10);
        sViewsWithIds.put(R.id.claim_button, 11);
        sViewsWithIds.put(R.id.add_coin_text, 12);
        sViewsWithIds.put(R.id.close_button, 13);
        sViewsWithIds.put(R.id.animation_container, 14);
    }

    @NonNull
    public final ImageView coinCounterIcon;
    @NonNull
    public final CoinCountView coinCountView;
    @NonNull
    public final TextView cumulativeDaysText;
    @NonNull
    public final DailyItemView dayOneItem;
    @NonNull
    public final DailyItemView dayTwoItem;
    @NonNull
    public final DailyItemView dayThreeItem;
    @NonNull
    public final DailyItemView dayFourItem;
    @NonNull
    public final DailyItemView dayFiveItem;
    @NonNull
    public final DailyItemView daySixItem;
    @NonNull
    public final DailyItemView daySevenItem;
    @NonNull
    public final Button claimButton;
    @NonNull
    public final TextView addCoinText;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final FrameLayout animationContainer;

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LoginLayoutTaskDailyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen is the root plus the fourteen ids; a mapped id absent from the tree would leave
        // its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private LoginLayoutTaskDailyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed.
        super(bindingComponent, root, 0);
        // Each cast must match the view type in the layout; a mismatch throws ClassCastException
        // here.
        this.coinCounterIcon = (android.widget.ImageView) bindings[1];
        this.coinCountView = (com.cymevio.claw.widget.CoinCountView) bindings[2];
        this.cumulativeDaysText = (android.widget.TextView) bindings[3];
        this.dayOneItem = (com.cymevio.claw.widget.DailyItemView) bindings[4];
        this.dayTwoItem = (com.cymevio.claw.widget.DailyItemView) bindings[5];
        this.dayThreeItem = (com.cymevio.claw.widget.DailyItemView) bindings[6];
        this.dayFourItem = (com.cymevio.claw.widget.DailyItemView) bindings[7];
        this.dayFiveItem = (com.cymevio.claw.widget.DailyItemView) bindings[8];
        this.daySixItem = (com.cymevio.claw.widget.DailyItemView) bindings[9];
        this.daySevenItem = (com.cymevio.claw.widget.DailyItemView) bindings[10];
        this.claimButton = (android.widget.Button) bindings[11];
        this.addCoinText = (android.widget.TextView) bindings[12];
        this.closeButton = (android.widget.ImageView) bindings[13];
        this.animationContainer = (android.widget.FrameLayout) bindings[14];
        // Slot 0 is the root FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the plain tag the root carried so that mapBindings could find it.
        this.mboundView0.setTag(null);
        // Ties this binding to the root, so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Starts with a full rebind pending; the field initializer has already run, so the flags
        // become 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the library's rebind mechanism.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and its value ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting happen together under the lock, so a flag set after the reset
            // stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
