/*
 * Binds a GameHistoryBean to one game record row: the history's dateline goes to datelineTv, and
 * the name of its Wawa goes to wawaNameTv. Setting the history marks bit 0x2 and requests a
 * rebind. executeBindings then reads the bean, registers its Wawa as observed local field 0 and
 * writes the text. Later changes on that Wawa return through onFieldChange and onChangeWawa, which
 * set bit 0x1 for a whole-object change or 0x4 for field id 15, so only the name is rewritten. Bit
 * 0x8 marks a full invalidation, and every read and write of the mask happens under the instance
 * lock.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cymevio.claw.R;
import com.cymevio.claw.models.core.Wawa;
import com.cymevio.claw.models.game.GameHistoryBean;

public class ItemPinballGameRecordBindingImpl extends ItemPinballGameRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the three views this binding never writes need an id lookup; mapBindings finds
        // wawaNameTv and datelineTv, slots 1 and 2, through their layout tags.
        sViewsWithIds.put(R.id.doll_iv, 3);
        sViewsWithIds.put(R.id.coin_count_tv, 4);
        sViewsWithIds.put(R.id.state_tv, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;

    public ItemPinballGameRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in 0, the bound texts in 1 and 2, and the mapped views in 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPinballGameRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the observer slot used for the Wawa; views follow the
        // parent's order, with coinCountTv from slot 4 passed first.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Tags on the bound views are cleared once they have been found, so no layout marker stays
        // on them.
        this.wawaNameTv.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.datelineTv.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 so the first executeBindings writes both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both the 0xf and the 0xa test in executeBindings, so a full
                // invalidation rewrites the name and the dateline.
                mDirtyFlags = 0x8L;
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
        // Id 12 is gameHistory's generated id; any other id returns false.
        if (12 == variableId) {
            setGameHistory((GameHistoryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameHistory(@Nullable GameHistoryBean GameHistory) {
        this.mGameHistory = GameHistory;
        synchronized(this) {
            // Bit 0x2 passes the 0xa test, so both texts are recomputed for a new history.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners that property 12 changed, then schedules executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the Wawa that executeBindings registered.
        switch (localFieldId) {
            case 0 :
                return onChangeWawa((Wawa) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWawa(Wawa Wawa, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    // A whole-object change sets bit 0x1, which takes only the name path.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    // Field id 15 on the Wawa sets bit 0x4, which also rewrites only the name.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other Wawa properties do not affect this row.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the mask, so changes made during binding set fresh bits and
            // schedule another pass.
            mDirtyFlags = 0;
        }
        String gameHistoryDateline = null;
        Wawa gameHistoryWawa = null;
        String wawaName = null;

        // Read once, so the whole pass uses the same bean even if the setter runs meanwhile.
        GameHistoryBean gameHistory = mGameHistory;

        // Any of bits 0x1, 0x2, 0x4 or 0x8 means the name may be stale.
        if ((dirtyFlags & 0xfL) != 0) {

            // The dateline depends only on the history, so only 0x2 or 0x8 reach it. For example,
            // a Wawa-only change gives mask 0x4; 0x4 & 0xa is 0, so datelineTv keeps its text.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (gameHistory != null) {
                        // read gameHistory.dateline
                        gameHistoryDateline = gameHistory.getDateline();
                    }
            }

                    if (gameHistory != null) {
                        // read gameHistory.wawa
                        gameHistoryWawa = gameHistory.getWawa();
                    }
                    // Moves observation to the current Wawa; when the Wawa is null, nothing is
                    // observed and the name stays null.
                    updateRegistration(0, gameHistoryWawa);

                    if (gameHistoryWawa != null) {
                        // read gameHistory.wawa.name
                        wawaName = gameHistoryWawa.getName();
                    }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // A null name, as with no history, is passed on, so the view shows empty text.
            TextViewBindingAdapter.setText(this.wawaNameTv, wawaName);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Runs only when bit 0x2 or 0x8 was set.
            TextViewBindingAdapter.setText(this.datelineTv, gameHistoryDateline);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
