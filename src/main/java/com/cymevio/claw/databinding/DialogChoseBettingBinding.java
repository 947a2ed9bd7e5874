/*
 * Concrete binding for the betting dialog layout: a LinearLayout root holding the amount text, a
 * BettingMultipleView, a RecyclerView list, a hint text, a confirm button and a close button.
 * mapBindings fills seven slots, and the constructor copies them into fields and creates two
 * IndexedClickListener instances. The first full executeBindings attaches those listeners to the
 * confirm and close buttons. Their clicks come back through onItemClick, which forwards them to
 * the BettingDialog stored by setDialog, read at click time.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.listener.IndexedClickListener;
import com.cymevio.claw.ui.betting.BettingDialog;
import com.cymevio.claw.widget.betting.BettingMultipleView;

/**
 * Binding of dialog_chose_betting: the betting list, the multiple options, the amount and the confirm
 * button, whose clicks go to the dialog.
 */
public class DialogChoseBettingBinding extends ViewDataBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amount_text, 1);
        sViewsWithIds.put(R.id.betting_item_view, 2);
        sViewsWithIds.put(R.id.betting_list, 3);
        sViewsWithIds.put(R.id.chose_hint_view, 4);
        // Only five ids are mapped here; closeButton has no entry and fills slot 6 of the seven
        // slots allocated below.
        sViewsWithIds.put(R.id.confirm_button, 5);
    }

    @NonNull
    public final TextView amountText;
    @NonNull
    public final BettingMultipleView bettingItemView;
    @NonNull
    public final RecyclerView bettingList;
    @NonNull
    public final TextView choseHintView;
    @NonNull
    public final Button confirmButton;
    /**
     * Set through setDialog, or through setVariable with id 19; null until then.
     */
    @Nullable
    private BettingDialog dialog;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageButton closeButton;
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    /**
     * One bit per variable, then 0x2 for a full rebind.
     */
    private long mDirtyFlags = -1;

    public DialogChoseBettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogChoseBettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.amountText = (TextView) bindings[1];
        this.bettingItemView = (BettingMultipleView) bindings[2];
        this.bettingList = (RecyclerView) bindings[3];
        this.choseHintView = (TextView) bindings[4];
        this.confirmButton = (Button) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.closeButton = (ImageButton) bindings[6];
        // The tags on the root and on closeButton are cleared once their slots are read.
        this.closeButton.setTag(null);
        setRootTag(root);
        this.mCallback1 = new IndexedClickListener(this, 1);
        // Position 1 is the confirm button and 2 the close button, matching the cases in
        // onItemClick.
        this.mCallback2 = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit; the dialog bit 0x1 stays clear until setDialog runs.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 19 is the id this binding uses for its dialog variable; any other id is refused.
        if (19 == variableId) {
            setDialog((BettingDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDialog(@Nullable BettingDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            // Marks the dialog bit, which executeBindings does not test, so nothing is reattached;
            // the new dialog is picked up on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        // True after the constructor's invalidateAll (flags 0x2, or 0x3 if setDialog ran before
        // the bind). False for a later setDialog on its own (flags 0x1).
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(mCallback1);
            this.closeButton.setOnClickListener(mCallback2);
        }
    }

    /**
     * Click callbacks by the position given to each IndexedClickListener.
     */
    @Override
    public void onItemClick(int position, View view) {
        // Positions other than 1 and 2 fall through and do nothing.
        switch (position) {
            case 1:
                // A click before any dialog is set is dropped.
                if (dialog != null) {
                    dialog.onConfirm();
                }
                break;
            case 2:
                if (dialog != null) {
                    // Close only dismisses the dialog and makes no other call on it.
                    dialog.dismiss();
                }
                break;
        }
    }
}
