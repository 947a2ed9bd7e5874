/*
 * Connects the failed-result layout to its presenter and catch result: four clickable views
 * forward to presenter methods, and the recharge button's text follows the catch result. Setters
 * and observer callbacks set bits in mDirtyFlags under a lock and request a rebind. Later,
 * executeBindings swaps the flags to zero and updates only the views those bits cover. Bit 0x1
 * marks the presenter, 0x2 the catch result and 0x4 a full refresh. Clicks read the presenter at
 * click time in onItemClick, so a new presenter needs no rebind to take effect.
 */
package com.cymevio.claw.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cymevio.claw.R;
import com.cymevio.claw.listener.IndexedClickListener;
import com.cymevio.claw.models.game.CatchResultBean;
import com.cymevio.claw.ui.live.result.ResultFailedPresenter;

public class GameResultFailedBindingImpl extends GameResultFailedBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views without binding expressions are found by id; each entry gives their slot in the
        // bindings array, after the tagged slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_result_failed, 5);
        sViewsWithIds.put(R.id.use_time, 6);
        sViewsWithIds.put(R.id.award_fish_ball, 7);
    }

    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageButton mboundView4;
    /**
     * 充值
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public GameResultFailedBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills 8 slots: tagged views take 0 to 4 and the id
        // map fills 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private GameResultFailedBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observed slot 0 for the presenter; the casts depend on the
        // slot numbers above, so the layout's tags and this list must agree.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (pl.droidsonroids.gif.GifImageView) bindings[5]
                , (android.widget.Button) bindings[2]
                , (android.widget.TextView) bindings[6]
        );
        // The tags were only markers that let mapBindings place these views; they are reset to
        // null once the views are captured.
        this.secondaryButton.setTag(null);
        this.rechargeButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so that a later lookup on the same tree returns it.
        setRootTag(root);
        // listeners
        this.mCallback16 = new IndexedClickListener(this, 2);
        // Each listener carries the index that onItemClick switches on: 1 for the text view, 2 for
        // the recharge button, 3 for the secondary button and 4 for the image button.
        this.mCallback14 = new IndexedClickListener(this, 1);
        this.mCallback17 = new IndexedClickListener(this, 4);
        this.mCallback15 = new IndexedClickListener(this, 3);
        // Replaces the all-ones initial flag value with 0x4, so the first pass attaches the
        // listeners and sets the recharge text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough, because bit 0x4 alone satisfies every test in
            // executeBindings.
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
        // Sets a variable by its numeric id; an unknown id returns false and changes nothing, and
        // a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        // 19 is the id of presenter, 17 the id of catchResult
        if (19 == variableId) {
            setPresenter((ResultFailedPresenter) variable);
        } else if (17 == variableId) {
            setCatchResult((CatchResultBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ResultFailedPresenter presenter) {
        // Registers the new presenter as observed field 0, replacing any earlier registration;
        // passing null removes the registration.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls can share one pass.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setCatchResult(@Nullable CatchResultBean catchResult) {
        // The bean is not registered for observation, so changes inside the same object show only
        // after it is set again or the binding is invalidated.
        this.catchResult = catchResult;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePresenter((ResultFailedPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenter(ResultFailedPresenter presenter, int fieldId) {
        // Only a whole-object notification (field id 0) marks the presenter dirty; notifications
        // for single properties return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared in one locked step, so a setter running during this
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rechargeButtonAndroidStringCatchResultIsEnableOccupyLiveDialogCatchWwGoRecharge = null;
        ResultFailedPresenter presenter = this.presenter;
        CatchResultBean catchResult = this.catchResult;
        // Starts false, so a null catchResult shows the live_dialog_catch_ww_go_recharge string.
        boolean catchResultIsEnableOccupy = false;

        // 0x6 covers a changed catch result (0x2) or a full refresh (0x4). For example,
        // setCatchResult alone leaves 0x2, which passes here but fails the 0x4 listener test
        // below.
        if ((dirtyFlags & 0x6L) != 0) {
            if (catchResult != null) {
                // read catchResult.isEnableOccupy()
                catchResultIsEnableOccupy = catchResult.isEnableOccupy();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (catchResultIsEnableOccupy) {
                    // The 0x10 and 0x8 bits record which string branch applies; they exist only in
                    // this local copy.
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // catchResult.isEnableOccupy() ? @string/machine_prepaid_phone : @string/live_dialog_catch_ww_go_recharge
            rechargeButtonAndroidStringCatchResultIsEnableOccupyLiveDialogCatchWwGoRecharge = ((catchResultIsEnableOccupy) ? (rechargeButton.getResources().getString(R.string.machine_prepaid_phone)) : (rechargeButton.getResources().getString(R.string.live_dialog_catch_ww_go_recharge)));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on a full refresh, because they are fixed objects
            // created once in the constructor.
            this.secondaryButton.setOnClickListener(mCallback15);
            this.rechargeButton.setOnClickListener(mCallback16);
            this.mboundView1.setOnClickListener(mCallback14);
            this.mboundView4.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Uses the same 0x6 test as the computation above, so the text is never set from the
            // null default.
            TextViewBindingAdapter.setText(this.rechargeButton, rechargeButtonAndroidStringCatchResultIsEnableOccupyLiveDialogCatchWwGoRecharge);
        }
    }

    @Override
    public final void onItemClick(int index, android.view.View view) {
        // Reading the field once into a local means the null check and the call act on the same
        // presenter.
        final ResultFailedPresenter presenter = this.presenter;
        final boolean presenterNotNull = (presenter) != (null);

        // A click with no presenter set is dropped, and an index outside 1 to 4 matches no branch.
        if (index == 1) {
            if (presenterNotNull) {
                presenter.openComplain();
            }
        } else if (index == 2) {
            if (presenterNotNull) {
                presenter.onOccupyClick();
            }
        } else if (index == 3) {
            if (presenterNotNull) {
                presenter.onAgainClick();
            }
        } else if (index == 4) {
            if (presenterNotNull) {
                presenter.onExitClick();
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
