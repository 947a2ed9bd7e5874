/*
 * Concrete binding for the user card layout: it connects four click targets to the card dialog and
 * uses a bit mask to track what needs re-applying. Setting the card registers it as observable
 * slot 0 and sets flag 0x1, while invalidateAll sets flag 0x8. executeBindings copies and clears
 * the mask under the instance lock before acting on it. Listeners are attached only on a pass that
 * sees 0x8, and each listener looks up mCard when it is clicked, so a later card replacement needs
 * no new listeners.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.listener.IndexedClickListener;
import com.cymevio.claw.widget.AvatarView;

/**
 * Implements the click callback itself so the four IndexedClickListener instances report back into
 * onItemClick with their index.
 */
public class DialogUserCardLevelBindingImpl extends DialogUserCardLevelBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 5 to 16 of the array that mapBindings fills; slots 0 to 4 hold
        // the root and the four clickable views, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_card_bg, 5);
        sViewsWithIds.put(R.id.avatar_view, 6);
        sViewsWithIds.put(R.id.profile_username, 7);
        sViewsWithIds.put(R.id.ll_rank, 8);
        sViewsWithIds.put(R.id.iv_rank, 9);
        sViewsWithIds.put(R.id.tv_rank, 10);
        sViewsWithIds.put(R.id.ll_reward_spoils_count, 11);
        sViewsWithIds.put(R.id.card_displayid, 12);
        sViewsWithIds.put(R.id.ll_reward_spoils_display, 13);
        sViewsWithIds.put(R.id.no_reward_text, 14);
        sViewsWithIds.put(R.id.view_bottom_line, 15);
        sViewsWithIds.put(R.id.iv_top_bg, 16);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    /**
     * One listener per clickable view, each created once in the constructor with an index from 1
     * to 4.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback4;

    public DialogUserCardLevelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, covering slots 0 to 16 as read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogUserCardLevelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observable slot, for the card. Slots must line up with the parent's
        // parameter order; for example bindings[12] (card_displayid) becomes tvDisplayid and
        // bindings[13] (ll_reward_spoils_display) becomes rewardDisplayLayout.
        super(bindingComponent, root, 1
            , (AvatarView) bindings[6]
            , (ImageButton) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[9]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[2]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (View) bindings[15]
            );
        // Clears the tags on the views looked up through slots 0 to 4; setRootTag then tags the
        // root with this binding so the binding can be found from the view.
        this.btnClose.setTag(null);
        this.tvRankNumber.setTag(null);
        this.rlAction.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAction.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback3 = new IndexedClickListener(this, 3);
        mCallback1 = new IndexedClickListener(this, 1);
        mCallback4 = new IndexedClickListener(this, 4);
        // Sets flag 0x8 and schedules the first pass, which attaches the listeners; it must come
        // after they are created, because that pass reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending card bit is replaced; executeBindings
                // acts only on 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag bit is set since the last executeBindings; for example, the mask
            // is 0x1 right after setCard.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setUser((com.cymevio.claw.models.user.User) variable);
        }
        else if (19 == variableId) {
            setCard((com.cymevio.claw.ui.dialog.UserCardDialog) variable);
        }
        else if (11 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.cymevio.claw.models.user.User User) {
        // Only stores the user; unlike setCard it sets no flag and requests no rebind.
        this.mUser = User;
    }
    @Override
    public void setCard(@Nullable com.cymevio.claw.ui.dialog.UserCardDialog Card) {
        // Registers the card as observable slot 0, so its change events arrive at onFieldChange.
        updateRegistration(0, Card);
        this.mCard = Card;
        synchronized(this) {
            // Sets the card bit under the lock, then announces property 19, the same id
            // setVariable routes to setCard, and schedules a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        // Only stores the value, like setUser; getSubtitle reads it back.
        this.mSubtitle = Subtitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; an event from any other slot returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCard((com.cymevio.claw.ui.dialog.UserCardDialog) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class the change was handled, so it schedules a rebind;
     * changes that name a single property (fieldId other than 0) are ignored.
     */
    private boolean onChangeCard(com.cymevio.claw.ui.dialog.UserCardDialog Card, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a flag set by another thread during the
        // pass is kept for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cymevio.claw.ui.dialog.UserCardDialog card = mCard;

        // Only the 0x8 bit from invalidateAll attaches the listeners. A pass caused by setCard
        // alone (mask 0x1) skips them, and the listeners read mCard when clicked anyway.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnClose.setOnClickListener(mCallback4);
            this.tvRankNumber.setOnClickListener(mCallback3);
            this.rlAction.setOnClickListener(mCallback2);
            this.tvAction.setOnClickListener(mCallback1);
        }
    }

    // sourceId is the index given to the IndexedClickListener of the clicked view
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads mCard again at click time and does nothing when it is null, so clicks
        // before setCard are ignored.
        switch (sourceId) {
            // Cases 1 and 2 (tvAction and rlAction) run the same action.
            case 1: {
                com.cymevio.claw.ui.dialog.UserCardDialog card = mCard;
                boolean cardJavaLangObjectNull = false;
                cardJavaLangObjectNull = (card) != (null);
                if (cardJavaLangObjectNull) {
                    card.openUserSpace();
                }
                break;
            }
            case 2: {
                com.cymevio.claw.ui.dialog.UserCardDialog card = mCard;
                boolean cardJavaLangObjectNull = false;
                cardJavaLangObjectNull = (card) != (null);
                if (cardJavaLangObjectNull) {
                    card.openUserSpace();
                }
                break;
            }
            // Case 3 is tvRankNumber.
            case 3: {
                com.cymevio.claw.ui.dialog.UserCardDialog card = mCard;
                boolean cardJavaLangObjectNull = false;
                cardJavaLangObjectNull = (card) != (null);
                if (cardJavaLangObjectNull) {
                    card.onReportClicked();
                }
                break;
            }
            // Case 4 is btnClose, which cancels the dialog.
            case 4: {
                com.cymevio.claw.ui.dialog.UserCardDialog card = mCard;
                boolean cardJavaLangObjectNull = false;
                cardJavaLangObjectNull = (card) != (null);
                if (cardJavaLangObjectNull) {
                    card.cancel();
                }
                break;
            }
            // Indices other than 1 to 4 do nothing.
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 3 (0x8L): null
    flag mapping end*/
}
