/*
 * Holds typed references to the thirty-six views of the fragment_personal profile screen, and
 * offers static factories that inflate that layout or bind to an existing instance of it. A
 * subclass finds each view and passes it to the protected constructor, which stores it in a public
 * final field. Those views cover the profile header, level and progress display, account row, menu
 * item rows and the outer refresh layout. The factory overloads without a component argument
 * forward to their siblings with DataBindingUtil's default component. The siblings cast the
 * resulting binding to this type.
 */
package com.cymevio.claw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Abstract, so instances come only through inflate or bind, which return the concrete subclass
 * registered for fragment_personal.
 */
public abstract class PersonalFragmentBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final la.shanggou.live.widget.FinalCircleImageView avatarIv;
    @NonNull
    public final android.widget.TextView contentTv;
    @NonNull
    public final android.widget.TextView dollFragmentsNumTv;
    @NonNull
    public final android.widget.ImageView enter;
    @NonNull
    public final android.widget.FrameLayout flHeadLayout;
    @NonNull
    public final android.widget.ImageView genderIv;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.ImageView iconTask;
    @NonNull
    public final android.widget.ImageView imgEdit;
    @NonNull
    public final android.widget.ImageView ivMessage;
    @NonNull
    public final android.widget.ImageView ivPersonDecoration;
    @NonNull
    public final android.widget.RelativeLayout layoutLevel;
    @NonNull
    public final android.widget.LinearLayout layoutTopBackground;
    @NonNull
    public final android.widget.LinearLayout llDisplayCase;
    @NonNull
    public final android.widget.TextView nameTv;
    @NonNull
    public final android.widget.RelativeLayout profileAccount;
    @NonNull
    public final android.widget.LinearLayout profileDollFragments;
    @NonNull
    public final android.widget.TextView profileExperienceTv;
    @NonNull
    public final com.cymevio.claw.widget.CustomItemView profileFeedback;
    @NonNull
    public final com.cymevio.claw.widget.CustomItemView profileFishBallsMall;
    @NonNull
    public final com.cymevio.claw.widget.CustomItemView profileGameRecord;
    @NonNull
    public final com.cymevio.claw.widget.CustomItemView profileInvitation;
    @NonNull
    public final com.cymevio.claw.widget.CustomItemView profileInvitationNumber;
    @NonNull
    public final android.widget.TextView profileLevelCenterTv;
    @NonNull
    public final com.cymevio.claw.widget.LevelGradientView profileLevelIcon;
    @NonNull
    public final android.widget.TextView profileLevelTv;
    @NonNull
    public final com.cymevio.claw.widget.CustomItemView profileMyBackPack;
    @NonNull
    public final com.cymevio.claw.widget.CustomItemView profileMyDoll;
    @NonNull
    public final com.gallania.base.widget.progress.RoundProgressBar profileProgressBar;
    @NonNull
    public final com.cymevio.claw.widget.CustomItemView profileSetting;
    @NonNull
    public final android.widget.LinearLayout profileTaskCenter;
    @NonNull
    public final android.widget.TextView rechargeTv;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView rewardTv;
    @NonNull
    public final android.widget.TextView taskNumTv;
    @NonNull
    public final android.widget.TextView zynoTv;

    /**
     * The thirty-six view parameters follow the same alphabetical order as the fields. A subclass
     * passing views must keep that order exactly, since many neighbours share a type such as
     * TextView, ImageView or CustomItemView.
     */
    protected PersonalFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , la.shanggou.live.widget.FinalCircleImageView avatarIv
        , android.widget.TextView contentTv
        , android.widget.TextView dollFragmentsNumTv
        , android.widget.ImageView enter
        , android.widget.FrameLayout flHeadLayout
        , android.widget.ImageView genderIv
        , android.widget.ImageView icon
        , android.widget.ImageView iconTask
        , android.widget.ImageView imgEdit
        , android.widget.ImageView ivMessage
        , android.widget.ImageView ivPersonDecoration
        , android.widget.RelativeLayout layoutLevel
        , android.widget.LinearLayout layoutTopBackground
        , android.widget.LinearLayout llDisplayCase
        , android.widget.TextView nameTv
        , android.widget.RelativeLayout profileAccount
        , android.widget.LinearLayout profileDollFragments
        , android.widget.TextView profileExperienceTv
        , com.cymevio.claw.widget.CustomItemView profileFeedback
        , com.cymevio.claw.widget.CustomItemView profileFishBallsMall
        , com.cymevio.claw.widget.CustomItemView profileGameRecord
        , com.cymevio.claw.widget.CustomItemView profileInvitation
        , com.cymevio.claw.widget.CustomItemView profileInvitationNumber
        , android.widget.TextView profileLevelCenterTv
        , com.cymevio.claw.widget.LevelGradientView profileLevelIcon
        , android.widget.TextView profileLevelTv
        , com.cymevio.claw.widget.CustomItemView profileMyBackPack
        , com.cymevio.claw.widget.CustomItemView profileMyDoll
        , com.gallania.base.widget.progress.RoundProgressBar profileProgressBar
        , com.cymevio.claw.widget.CustomItemView profileSetting
        , android.widget.LinearLayout profileTaskCenter
        , android.widget.TextView rechargeTv
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.TextView rewardTv
        , android.widget.TextView taskNumTv
        , android.widget.TextView zynoTv
    ) {
        // The parent receives the root view and the local field count before any view field is
        // assigned.
        super(bindingComponent, root, localFieldCount);
        // Each assignment copies one parameter into the field of the same name. Nothing here is
        // validated, so a null passed in would break the NonNull annotation.
        this.avatarIv = avatarIv;
        this.contentTv = contentTv;
        this.dollFragmentsNumTv = dollFragmentsNumTv;
        this.enter = enter;
        this.flHeadLayout = flHeadLayout;
        this.genderIv = genderIv;
        this.icon = icon;
        this.iconTask = iconTask;
        this.imgEdit = imgEdit;
        this.ivMessage = ivMessage;
        this.ivPersonDecoration = ivPersonDecoration;
        this.layoutLevel = layoutLevel;
        this.layoutTopBackground = layoutTopBackground;
        this.llDisplayCase = llDisplayCase;
        this.nameTv = nameTv;
        this.profileAccount = profileAccount;
        this.profileDollFragments = profileDollFragments;
        this.profileExperienceTv = profileExperienceTv;
        this.profileFeedback = profileFeedback;
        this.profileFishBallsMall = profileFishBallsMall;
        this.profileGameRecord = profileGameRecord;
        this.profileInvitation = profileInvitation;
        this.profileInvitationNumber = profileInvitationNumber;
        this.profileLevelCenterTv = profileLevelCenterTv;
        this.profileLevelIcon = profileLevelIcon;
        this.profileLevelTv = profileLevelTv;
        this.profileMyBackPack = profileMyBackPack;
        this.profileMyDoll = profileMyDoll;
        this.profileProgressBar = profileProgressBar;
        this.profileSetting = profileSetting;
        this.profileTaskCenter = profileTaskCenter;
        this.rechargeTv = rechargeTv;
        this.refreshLayout = refreshLayout;
        this.rewardTv = rewardTv;
        this.taskNumTv = taskNumTv;
        this.zynoTv = zynoTv;
    }

    @NonNull
    public static PersonalFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The usual entry point: it uses the default component and the caller's choice of parent
        // and attach.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonalFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Every overload uses the fixed id fragment_personal, which is what makes the cast to this
        // type valid.
        return (PersonalFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, com.cymevio.claw.R.layout.fragment_personal, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static PersonalFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Forwards to the overload that inflates with no parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonalFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent and no attach. The caller adds the returned root view
        // to its container.
        return (PersonalFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, com.cymevio.claw.R.layout.fragment_personal, null, false, bindingComponent);
    }
    @NonNull
    public static PersonalFragmentBinding bind(@NonNull View view) {
        // Binds a view that was inflated elsewhere, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonalFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Resolves a binding for a view already inflated from fragment_personal through
        // ViewDataBinding's static bind, then casts it.
        return (PersonalFragmentBinding)bind(bindingComponent, view, com.cymevio.claw.R.layout.fragment_personal);
    }
}
