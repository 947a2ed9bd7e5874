/*
 * Concrete binding for the game record item that shows a name, a record time, and toggles two
 * views through showDetail. Setters and change callbacks OR bits into mDirtyFlags under the
 * instance lock and request a rebind. executeBindings takes and clears the bits, then recomputes
 * only the values whose masks overlap them. The wawa read from the history is registered as
 * observable slot 0, so its change notices also set flags. The constructor ends with
 * invalidateAll, which forces one full pass.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cymevio.claw.R;

public class ItemGameRecordBindingImpl extends ItemGameRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Two views are found by id, in slots 5 and 6. Slots 0 to 4 are the tagged root, name,
        // time, status and image views.
        sViewsWithIds.put(R.id.doll_iv, 5);
        sViewsWithIds.put(R.id.coin_count_tv, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemGameRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemGameRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot used for wawa.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.nameTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[4];
        this.mboundView1.setTag(null);
        this.statusTv.setTag(null);
        this.timeTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. It is part of all three masks used below (0x1b,
                // 0x14 and 0x12), so every view is rewritten.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // Id 12 maps to gameHistory and id 7 to showDetail. Any other id returns false and stores
        // nothing.
        if (12 == variableId) {
            setGameHistory((com.cymevio.claw.models.game.GameHistoryBean) variable);
        }
        else if (7 == variableId) {
            setShowDetail((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameHistory(@Nullable com.cymevio.claw.models.game.GameHistoryBean GameHistory) {
        this.gameHistory = GameHistory;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setShowDetail(@Nullable java.lang.Boolean ShowDetail) {
        this.showDetail = ShowDetail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWawa((com.cymevio.claw.models.core.Wawa) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWawa(com.cymevio.claw.models.core.Wawa Wawa, int fieldId) {
        // Field id 0 (whole object) sets 0x1 and field id 15 sets 0x8; both fall in the name mask
        // 0x1b. Returning true lets the framework schedule a rebind. Any other field id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cymevio.claw.models.game.GameHistoryBean gameHistory = this.gameHistory;
        java.lang.String timeTvDatelineAndroidStringDateline = null;
        java.lang.String wawaName = null;
        java.lang.Boolean showDetail = this.showDetail;
        com.cymevio.claw.models.core.Wawa wawa = null;
        int showDetailViewGONEViewVISIBLE = 0;

        // 0x1b combines the wawa, gameHistory, wawa-name and full-refresh bits. Example:
        // setGameHistory sets 0x2. Both 0x2 & 0x1b and 0x2 & 0x12 are nonzero, so name and time
        // are recomputed. 0x2 & 0x14 is zero, so visibility is left alone.
        if ((dirtyFlags & 0x1bL) != 0) {

                // The time is read only when gameHistory or a full refresh is pending. A change to
                // wawa alone passes through this block without reading the time.
                if ((dirtyFlags & 0x12L) != 0 && gameHistory != null) {
                    // read gameHistory.dateline
                    timeTvDatelineAndroidStringDateline = gameHistory.getDateline();
                }
                if (gameHistory != null) {
                    // read gameHistory.wawa
                    wawa = gameHistory.getWawa();
                }
                // This runs even when wawa is null, so swapping the history moves observable slot
                // 0 to the new wawa or drops the old one.
                updateRegistration(0, wawa);

                if (wawa != null) {
                    // read gameHistory.wawa.name
                    wawaName = wawa.getName();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // read safeUnbox(showDetail)
                boolean showDetailUnboxed = ViewDataBinding.safeUnbox(showDetail);
            if ((dirtyFlags & 0x14L) != 0) {
                if (showDetailUnboxed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read showDetail ? View.GONE : View.VISIBLE
                showDetailViewGONEViewVISIBLE = ((showDetailUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // A null history or wawa leaves wawaName null, which clears the name text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, wawaName);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView1.setVisibility(showDetailViewGONEViewVISIBLE);
            this.statusTv.setVisibility(showDetailViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeTv, timeTvDatelineAndroidStringDateline);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameHistory.wawa
        flag 1 (0x2L): gameHistory
        flag 2 (0x4L): showDetail
        flag 3 (0x8L): gameHistory.wawa.name
        flag 4 (0x10L): null
        flag 5 (0x20L): showDetail ? View.GONE : View.VISIBLE
        flag 6 (0x40L): showDetail ? View.GONE : View.VISIBLE
    flag mapping end*/
}
