/*
 * Binds dialog_game_result_doll_fragment to a ResultDollDialog presenter and a CatchResultBean,
 * with the again, occupy, exit and complain controls calling the presenter. Six id'd views go to
 * GameResultDollBinding, and the exit and complain buttons, found without ids, are kept here. The
 * four click listeners are made once in the constructor and attached only when executeBindings
 * sees the full-rebind bit. onItemClick then reads the presenter when a click arrives.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.listener.IndexedClickListener;
import com.cymevio.claw.models.game.CatchResultBean;
import com.cymevio.claw.ui.live.result.ResultDollDialog;

/**
 * Holds dialog_game_result_doll_fragment: the doll fragment won, and the again, occupy, exit and
 * complain actions, which go to the presenter.
 */
public class DialogGameResultDollFragmentBinding extends GameResultDollBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.award_fishball, 1);
        sViewsWithIds.put(R.id.occupy_button, 2);
        sViewsWithIds.put(R.id.secondary_button, 3);
        sViewsWithIds.put(R.id.splinter_image, 4);
        sViewsWithIds.put(R.id.splinter_name, 5);
        sViewsWithIds.put(R.id.use_time, 6);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView complainButton;
    @NonNull
    private final ImageButton exitButton;
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback3;
    @NonNull
    private final View.OnClickListener mCallback4;
    /**
     * One bit per variable, then 0x4 for a full rebind.
     */
    private long mDirtyFlags = -1;

    public DialogGameResultDollFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0, the six views from sViewsWithIds at 1 to 6, then the complain
        // and exit buttons at 7 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogGameResultDollFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the slots: after award_fishball's TextView in slot 1, slot 2
        // (occupy_button) and slot 3 (secondary_button) fill the two Button parameters in that
        // order.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (Button) bindings[2]
                , (Button) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.complainButton = (TextView) bindings[7];
        this.exitButton = (ImageButton) bindings[8];
        this.complainButton.setTag(null);
        this.exitButton.setTag(null);
        setRootTag(root);
        // Positions 1 to 4 are the onItemClick cases again, occupy, exit and complain, matching
        // the order in which executeBindings attaches them to the secondary, occupy, exit and
        // complain buttons.
        this.mCallback1 = new IndexedClickListener(this, 1);
        this.mCallback2 = new IndexedClickListener(this, 2);
        this.mCallback3 = new IndexedClickListener(this, 3);
        this.mCallback4 = new IndexedClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // 17 goes to setCatchResult and 19 to setPresenter. Each setter casts, so a value of the
        // wrong type under either id throws ClassCastException, and any other id returns false.
        if (17 == variableId) {
            setCatchResult((CatchResultBean) variable);
        } else if (19 == variableId) {
            setPresenter((ResultDollDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCatchResult(@Nullable CatchResultBean catchResult) {
        this.catchResult = catchResult;
        synchronized (this) {
            // Bit 0x1 records a new catch result, but executeBindings only looks at 0x4. On a
            // settled binding, setting this alone leaves the flags at 0x1, which the next pass
            // clears without changing any view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable ResultDollDialog presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 0x2 records a new presenter; the listeners already attached look it up on each
            // click, so none are replaced.
            mDirtyFlags |= 0x2L;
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
        // Traced from the constructor: the flags start at 0x4, and setCatchResult and setPresenter
        // before the first pass raise them to 0x7. That pass attaches all four listeners because
        // 0x4 is set.
        if ((dirtyFlags & 0x4L) != 0) {
            this.secondaryButton.setOnClickListener(mCallback1);
            this.occupyButton.setOnClickListener(mCallback2);
            this.exitButton.setOnClickListener(mCallback3);
            this.complainButton.setOnClickListener(mCallback4);
        }
    }

    /**
     * Click callbacks by the position given to each IndexedClickListener.
     */
    @Override
    public void onItemClick(int position, View view) {
        switch (position) {
            case 1:
                // Each case skips the call while no presenter is set, so early clicks are dropped.
                if (presenter != null) {
                    presenter.onAgainClick();
                }
                break;
            case 2:
                if (presenter != null) {
                    presenter.onOccupyClick();
                }
                break;
            case 3:
                if (presenter != null) {
                    presenter.onExitClick();
                }
                break;
            case 4:
                if (presenter != null) {
                    presenter.openComplain();
                }
                break;
        }
    }
}
