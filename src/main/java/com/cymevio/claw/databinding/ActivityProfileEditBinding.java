/*
 * Completes ProfileEditBinding for activity_profile_edit. The constructor maps the root and twelve
 * rows with ids into a thirteen-slot array and passes the rows to the superclass in a fixed order.
 * The single variable is the ProfileEditActivity, stored in the inherited mActivity through
 * setActivity or setVariable id 19 and marked with bit 0x1; 0x2 is the full-rebind bit.
 * executeBindings sets click listeners on nine of the rows, and each listener calls back into the
 * activity.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.profileedit.ProfileEditActivity;
import la.shanggou.live.widget.FinalCircleImageView;

/**
 * Binding of activity_profile_edit for ProfileEditBinding; the activity fills every field.
 */
public class ActivityProfileEditBinding extends ProfileEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The private constructor passes bindings[1] to bindings[12] to the superclass in this
        // same order, so the superclass parameter order must match slots 1 to 12.
        sViewsWithIds.put(R.id.nickname, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.name_text, 3);
        sViewsWithIds.put(R.id.id_text, 4);
        sViewsWithIds.put(R.id.gender_text, 5);
        sViewsWithIds.put(R.id.birthday_text, 6);
        sViewsWithIds.put(R.id.city_text, 7);
        sViewsWithIds.put(R.id.signature_text, 8);
        sViewsWithIds.put(R.id.phone_text, 9);
        sViewsWithIds.put(R.id.email_text, 10);
        sViewsWithIds.put(R.id.age_text, 11);
        sViewsWithIds.put(R.id.profession_text, 12);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * One bit per variable, then 0x2 for a full rebind.
     */
    private long mDirtyFlags = -1;

    public ActivityProfileEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the avatar image; the other eleven slots are text rows.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (FinalCircleImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind. Together with the activity bit 0x1 it forms the mask 0x3
            // used in executeBindings.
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
        // Id 19 is the only one accepted. A value of another type under that id makes the cast
        // throw ClassCastException.
        if (19 == variableId) {
            setActivity((ProfileEditActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable ProfileEditActivity activity) {
        // Writes the inherited field before raising the flag, so the scheduled pass sees the new
        // activity.
        this.mActivity = activity;
        synchronized (this) {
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
        // The local copy means each lambda captures a fixed activity. A later setActivity installs
        // new listeners rather than changing these.
        ProfileEditActivity activity = mActivity;
        // Each row opens its editor on the activity, as the layout's click expressions name it.
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
            // Example: setActivity(a) from a clean state gives flags 0x1, and 0x1 & 0x3 is 1, so
            // the nine listeners are replaced. With a null activity no listener is set or cleared,
            // so the rows keep whatever an earlier activity installed. idText, phoneText and
            // emailText get no listener here.
            this.avatar.setOnClickListener(v -> activity.onAvatarClick());
            this.nickname.setOnClickListener(v -> activity.onNicknameClick());
            this.genderText.setOnClickListener(v -> activity.onGenderClick());
            this.birthdayText.setOnClickListener(v -> activity.onLocationClick());
            this.ageText.setOnClickListener(v -> activity.onBirthdayClick());
            this.nameText.setOnClickListener(v -> activity.onEmotionClick());
            this.professionText.setOnClickListener(v -> activity.onJobClick());
            this.signatureText.setOnClickListener(v -> activity.onSignatureClick());
            this.cityText.setOnClickListener(v -> activity.onAddressClick());
        }
    }
}
