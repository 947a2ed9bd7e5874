/*
 * Connects the success-result layout's four clickable views to a GameResultDialog presenter.
 * Listeners are created once in the constructor and attached when executeBindings sees the
 * full-refresh bit 0x4, which invalidateAll sets. After that, passes make no view changes, because
 * no text or image here is computed from the bound values. Setting a presenter sets bit 0x1 and
 * requests a rebind. onItemClick looks the presenter up at click time, so a newly set one handles
 * the next click.
 */
package com.cymevio.claw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cymevio.claw.R;
import com.cymevio.claw.listener.IndexedClickListener;
import com.cymevio.claw.models.game.CatchResultBean;
import com.cymevio.claw.ui.live.result.GameResultDialog;

public class GameResultSuccessBindingImpl extends GameResultSuccessBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views reached by id take slots 5 to 7 of the bindings array, after the tagged slots 0 to
        // 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_result_succeed, 5);
        sViewsWithIds.put(R.id.use_time, 6);
        sViewsWithIds.put(R.id.award_fish_ball, 7);
    }

    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.ImageButton mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public GameResultSuccessBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots in one walk of the tree; the casts below depend on those slot
        // numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private GameResultSuccessBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (pl.droidsonroids.gif.GifImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        // Tags served only to place the views during mapBindings and are reset once the views are
        // stored.
        this.secondaryButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback17 = new IndexedClickListener(this, 4);
        // Indices map to calls in onItemClick: 1 complaint from the text view, 2 cancel from
        // mboundView2, 3 again from the secondary button, 4 exit from the image button.
        this.mCallback18 = new IndexedClickListener(this, 2);
        this.mCallback16 = new IndexedClickListener(this, 3);
        this.mCallback19 = new IndexedClickListener(this, 1);
        // Replaces the all-ones initial flag value with 0x4, so the first pass attaches all four
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit executeBindings tests, so a full refresh needs just this value.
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
        // An unknown id returns false and leaves state untouched; a mistyped value fails the cast
        // with ClassCastException.
        boolean variableSet = true;
        // 19 is the id of presenter, 17 the id of catchResult
        if (19 == variableId) {
            setPresenter((GameResultDialog) variable);
        } else if (17 == variableId) {
            setCatchResult((CatchResultBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable GameResultDialog presenter) {
        // Registers the presenter as observed field 0, replacing the previous one; null removes
        // the registration.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setCatchResult(@Nullable CatchResultBean catchResult) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads catchResult.
        this.catchResult = catchResult;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePresenter((GameResultDialog) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenter(GameResultDialog presenter, int fieldId) {
        // A whole-object change sets 0x1, which executeBindings does not test; it still makes
        // hasPendingBindings report true until the next pass clears it.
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
        // Reading and clearing the flags under the lock means a concurrent setter's bit survives
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameResultDialog presenter = this.presenter;
        // For example, after setPresenter the flags are 0x1, so this pass only clears them and
        // leaves the views unchanged.
        if ((dirtyFlags & 0x4L) != 0) {

            this.secondaryButton.setOnClickListener(mCallback16);
            this.mboundView1.setOnClickListener(mCallback19);
            this.mboundView2.setOnClickListener(mCallback18);
            this.mboundView4.setOnClickListener(mCallback17);
        }
    }

    @Override
    public final void onItemClick(int index, android.view.View view) {
        // One read of the field keeps the null check and the call on the same presenter.
        final GameResultDialog presenter = this.presenter;
        final boolean presenterNotNull = (presenter) != (null);

        // Clicks with no presenter set are ignored, as are indices other than 1 to 4.
        if (index == 1) {
            if (presenterNotNull) {
                presenter.openComplain();
            }
        } else if (index == 2) {
            if (presenterNotNull) {
                presenter.onCancelClick();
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
