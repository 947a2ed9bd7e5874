/*
 * Declares the typed view holder for the include_dialog_user_card_level layout. It exposes sixteen
 * inflated views as public final fields and three bindable variables (card, user, subtitle), and
 * leaves the setters to a subclass. All the static inflate and bind methods go through
 * DataBindingUtil with that one layout id, and use the default component when none is passed. The
 * subclass constructor must hand each view to the constructor in its declared parameter order.
 */
package com.cymevio.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.models.user.User;
import com.cymevio.claw.ui.dialog.UserCardDialog;
import com.cymevio.claw.widget.AvatarView;

/**
 * Abstract, so the concrete subclass decides how setting each variable affects the views; callers
 * get instances from the static factories below.
 */
public abstract class DialogUserCardLevelBinding extends ViewDataBinding {

    /**
     * The concrete binding's onItemClick reads this when a view is clicked; it stays null until
     * setCard is called.
     */
    @Bindable
    protected UserCardDialog mCard;
    /**
     * Written by the subclass's setUser and returned by getUser; none of the shown bindings read
     * it to update a view.
     */
    @Bindable
    protected User mUser;
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final LinearLayout rewardDisplayLayout;
    @NonNull
    public final ImageButton btnClose;
    @NonNull
    public final LinearLayout ivCardBg;
    @NonNull
    public final ImageView ivRank;
    @NonNull
    public final ImageView ivTopBg;
    @NonNull
    public final TextView noRewardText;
    @NonNull
    public final TextView profileUsername;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvDisplayid;
    @NonNull
    public final TextView tvRank;
    @NonNull
    public final TextView tvRankNumber;
    @NonNull
    public final LinearLayout llRank;
    @NonNull
    public final LinearLayout llRewardSpoilsCount;
    @NonNull
    public final RelativeLayout rlAction;
    @NonNull
    public final View view;
    /**
     * Returns whatever setSubtitle last stored, or null if it was never called.
     */
    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }
    /**
     * Backing field for getSubtitle, written only by the subclass's setSubtitle.
     */
    @Bindable
    protected String mSubtitle;

    /**
     * Parameter order differs from field declaration order (tvRankNumber is third, tvRank second
     * to last), so a subclass must pass views strictly by position; swapping two views of the same
     * type would still compile and bind the wrong widget.
     */
    protected DialogUserCardLevelBinding(DataBindingComponent _bindingComponent,
            View _root,
            int _localFieldCount,
            AvatarView avatarView,
            ImageButton btnClose,
            TextView tvRankNumber,
            TextView tvDisplayid,
            LinearLayout ivCardBg,
            ImageView ivRank,
            ImageView ivTopBg,
            LinearLayout llRank,
            RelativeLayout rlAction,
            LinearLayout llRewardSpoilsCount,
            LinearLayout rewardDisplayLayout,
            TextView noRewardText,
            TextView profileUsername,
            TextView tvAction,
            TextView tvRank,
            View view) {
        // _localFieldCount reserves observable slots in the base class; the concrete subclass
        // passes 1, for the card.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.btnClose = btnClose;
        this.ivCardBg = ivCardBg;
        this.ivRank = ivRank;
        this.ivTopBg = ivTopBg;
        this.llRank = llRank;
        this.llRewardSpoilsCount = llRewardSpoilsCount;
        this.rlAction = rlAction;
        this.tvAction = tvAction;
        this.tvDisplayid = tvDisplayid;
        this.tvRank = tvRank;
        this.tvRankNumber = tvRankNumber;
        this.view = view;
        this.rewardDisplayLayout = rewardDisplayLayout;
        this.noRewardText = noRewardText;
        this.profileUsername = profileUsername;
    }

    @Nullable
    public UserCardDialog getCard() {
        return mCard;
    }

    /**
     * Each setter is implemented by the subclass, which decides whether a new value marks the
     * binding dirty and requests a rebind.
     */
    public abstract void setUser(@Nullable User user);

    public abstract void setCard(@Nullable UserCardDialog card);

    public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
    public User getUser() {
        return mUser;
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the inflated card is added
     * to root.
     */
    @NonNull
    public static DialogUserCardLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on DataBindingUtil returning the binding class registered for this layout
     * id.
     */
    @NonNull
    public static DialogUserCardLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogUserCardLevelBinding)DataBindingUtil.<DialogUserCardLevelBinding>inflate(inflater, R.layout.include_dialog_user_card_level, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates detached, with a null parent and attachToRoot false, through the overload below.
     */
    @Nullable
    public static DialogUserCardLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogUserCardLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (DialogUserCardLevelBinding)DataBindingUtil.<DialogUserCardLevelBinding>inflate(inflater, R.layout.include_dialog_user_card_level, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    @NonNull
    public static DialogUserCardLevelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Uses ViewDataBinding's protected bind with the layout id to create the binding for an
     * existing view.
     */
    @NonNull
    public static DialogUserCardLevelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DialogUserCardLevelBinding)bind(bindingComponent, view, R.layout.include_dialog_user_card_level);
    }
}
