/*
 * Binds dialog_game_result_bonus to a ResultBonusDialog presenter, so that the play-again, exit
 * and complain controls call into it. Five id'd views go to GameResultBonusBinding, while the exit
 * and complain buttons, found without ids, stay private here. Three IndexedClickListener instances
 * are made once in the constructor, and executeBindings attaches them to the buttons on a full
 * rebind. On a click, onItemClick reads the presenter field at that moment, so replacing the
 * presenter later needs no new listeners.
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
import com.cymevio.claw.ui.live.result.ResultBonusDialog;

/**
 * Holds dialog_game_result_bonus: the bonus won and the play-again, exit and complain actions, which
 * go to the presenter.
 */
public class DialogGameResultBonusBinding extends GameResultBonusBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.award_image, 1);
        sViewsWithIds.put(R.id.award_name, 2);
        sViewsWithIds.put(R.id.result_image, 3);
        sViewsWithIds.put(R.id.secondary_button, 4);
        sViewsWithIds.put(R.id.use_time, 5);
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
    /**
     * One bit per variable, then 0x2 for a full rebind.
     */
    private long mDirtyFlags = -1;

    public DialogGameResultBonusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0, the five views from sViewsWithIds at 1 to 5, and the complain
        // and exit buttons at 6 and 7, which are found without an id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogGameResultBonusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (Button) bindings[4]
                , (TextView) bindings[5]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.complainButton = (TextView) bindings[6];
        this.exitButton = (ImageButton) bindings[7];
        this.complainButton.setTag(null);
        this.exitButton.setTag(null);
        setRootTag(root);
        // Positions 1, 2 and 3 are the cases onItemClick switches on (again, exit and complain, in
        // that order), matching the buttons they are attached to in executeBindings.
        this.mCallback1 = new IndexedClickListener(this, 1);
        this.mCallback2 = new IndexedClickListener(this, 2);
        this.mCallback3 = new IndexedClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only id 19 is accepted, and because of the cast, a value under that id that is not a
        // ResultBonusDialog throws ClassCastException; any other id returns false.
        if (19 == variableId) {
            setPresenter((ResultBonusDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ResultBonusDialog presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 0x1 marks the presenter as changed; it never touches 0x2, so listeners are not
            // reattached.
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
        // Only the full-rebind bit reattaches listeners. After the constructor the flags hold 0x2;
        // a setPresenter before the first pass makes them 0x3, and that pass attaches all three
        // listeners. A later setPresenter leaves 0x1, so its pass changes no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.secondaryButton.setOnClickListener(mCallback1);
            this.exitButton.setOnClickListener(mCallback2);
            this.complainButton.setOnClickListener(mCallback3);
        }
    }

    /**
     * Click callbacks by the position given to each IndexedClickListener.
     */
    @Override
    public void onItemClick(int position, View view) {
        switch (position) {
            case 1:
                // The presenter is checked on each click, so a click before setPresenter, or after
                // the presenter is set to null, does nothing.
                if (presenter != null) {
                    presenter.onAgainClick();
                }
                break;
            case 2:
                if (presenter != null) {
                    presenter.onExitClick();
                }
                break;
            case 3:
                if (presenter != null) {
                    presenter.openComplain();
                }
                break;
        }
    }
}
