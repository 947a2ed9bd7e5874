/*
 * Holds typed references to the profile-edit layout's avatar and its text views: nickname, name,
 * id, gender, birthday, city, signature, phone, email, age and profession. It also carries one
 * bindable variable holding the ProfileEditActivity. The views are fixed at construction, while
 * the activity is set later through setActivity, which a subclass implements, and read back with
 * getActivity. Static helpers either inflate R.layout.activity_profile_edit or bind a root already
 * inflated from it, and the overloads without a component argument fall back to the library
 * default.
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
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.profileedit.ProfileEditActivity;

import la.shanggou.live.widget.FinalCircleImageView;

public abstract class ProfileEditBinding extends ViewDataBinding {
    @NonNull
    public final TextView ageText;
    /**
     * Typed as FinalCircleImageView from la.shanggou.live.widget, so callers reach its own methods
     * without a cast.
     */
    @NonNull
    public final FinalCircleImageView avatar;
    @NonNull
    public final TextView birthdayText;
    @NonNull
    public final TextView cityText;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView genderText;
    @NonNull
    public final TextView idText;
    @Bindable
    protected ProfileEditActivity mActivity;

    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView professionText;
    @NonNull
    public final TextView signatureText;

    /**
     * The parameter order (nickname, avatar, nameText, idText and so on) differs from the field
     * declaration order, and the subclass must follow this list. Eleven of the parameters are
     * TextView, so swapping two of them still compiles but binds the wrong text views.
     */
    protected ProfileEditBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView nickname
            , FinalCircleImageView avatar
            , TextView nameText
            , TextView idText
            , TextView genderText
            , TextView birthdayText
            , TextView cityText
            , TextView signatureText
            , TextView phoneText
            , TextView emailText
            , TextView ageText
            , TextView professionText) {
        super(bindingComponent, root, localFieldCount);
        this.nickname = nickname;
        this.avatar= avatar;
        this.nameText = nameText;
        this.idText = idText;
        this.genderText = genderText;
        this.birthdayText = birthdayText;
        this.cityText = cityText;
        this.signatureText = signatureText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.ageText = ageText;
        this.professionText = professionText;
    }

    /**
     * Implemented by the concrete subclass, which is expected to store the value in mActivity; a
     * null argument is allowed.
     */
    public abstract void setActivity(@Nullable ProfileEditActivity activity);

    /**
     * Returns whatever the last setActivity stored, or null if it was never called.
     */
    @Nullable
    public ProfileEditActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ProfileEditBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileEditBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the tree is added to root; otherwise root, if present, only
        // supplies layout parameters.
        return DataBindingUtil.<ProfileEditBinding>inflate(inflater, R.layout.activity_profile_edit, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static ProfileEditBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileEditBinding inflateView(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and false, so the result is detached.
        return DataBindingUtil.<ProfileEditBinding>inflate(inflater, R.layout.activity_profile_edit, null, false, bindingComponent);
    }

    @NonNull
    public static ProfileEditBinding bindView(@NonNull View rootView) {
        return bindView(rootView, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileEditBinding bindView(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // Returns the library's binding for a root already inflated from this layout. The cast
        // assumes that binding is a ProfileEditBinding.
        return (ProfileEditBinding) bind(bindingComponent, rootView, R.layout.activity_profile_edit);
    }
}
