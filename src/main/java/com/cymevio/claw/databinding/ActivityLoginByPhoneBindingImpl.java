/*
 * Concrete binding for the phone login layout that also acts as the click callback for four
 * IndexedClickListener objects, each with a fixed index from 1 to 4. The constructor fills the
 * view fields from a ten-slot array built by mapBindings, creates the listeners, then calls
 * invalidateAll. The pass that follows sees bit 0x2L and attaches the listeners to the back
 * button, the send-code button and the two text links. A click returns through onItemClick with
 * its index and goes to one method of the activity, which is read fresh at click time. Dirty flags
 * sit in one long guarded by synchronized(this).
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cymevio.claw.R;
import com.cymevio.claw.listener.IndexedClickListener;
import com.cymevio.claw.ui.login.mobile.LoginByPhoneActivity;

public class ActivityLoginByPhoneBindingImpl extends ActivityLoginByPhoneBinding implements IndexedClickListener.ClickCallback{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are not listed here. mapBindings fills them from the tags on those views,
        // and the constructor then clears those tags.
        sViewsWithIds.put(R.id.edit_mobile, 5);
        sViewsWithIds.put(R.id.iv_delete, 6);
        sViewsWithIds.put(R.id.imageView, 7);
        sViewsWithIds.put(R.id.edit_verify, 8);
        sViewsWithIds.put(R.id.text_declaration, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Each listener is created once in the constructor and reused on every rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityLoginByPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0, the four tagged views at 1 to 4, and the five registered ids at
        // 5 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginByPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.support.v7.widget.AppCompatEditText) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Removes the lookup tags from the four clickable views now that they are stored in
        // fields.
        this.btnSendCode.setTag(null);
        this.tvPasswordLogin.setTag(null);
        this.btnBack.setTag(null);
        this.tvLoginByWechat.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        mCallback4 = new IndexedClickListener(this, 4);
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback3 = new IndexedClickListener(this, 3);
        // The listeners must exist before this call, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the bit that attaches the listeners; setActivity uses the separate bit
                // 0x1L.
                mDirtyFlags = 0x2L;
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
            if (19 == variableId) {
                setActivity((com.cymevio.claw.ui.login.mobile.LoginByPhoneActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable LoginByPhoneActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Raises the activity bit, notifies observers of property 19 and schedules a pass. A
            // pass with only bit 0x1L set changes no view, because the listeners read the activity
            // only when clicked.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cymevio.claw.ui.login.mobile.LoginByPhoneActivity Activity = activity;
        // Listeners are attached only when 0x2L is set, so a later setActivity does not reattach
        // them. They read the field on every click, so a new activity still takes effect.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnSendCode.setOnClickListener(mCallback2);
            this.tvPasswordLogin.setOnClickListener(mCallback3);
            this.btnBack.setOnClickListener(mCallback1);
            this.tvLoginByWechat.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View v) {
        // Example: a tap on btnBack arrives as position 1 and calls sendVerifyCode on the current
        // activity. A position outside 1 to 4 matches no case and does nothing.
        switch (position) {
            case 1: {
                        // activity
                        com.cymevio.claw.ui.login.mobile.LoginByPhoneActivity Activity = activity;
                        // activity != null
                        boolean ActivityJavaLangObjectNull = false;



                        // The activity is first copied into a local, so the null check and the
                        // call use the same reference even if setActivity runs in between.
                        ActivityJavaLangObjectNull = (Activity) != (null);
                        if (ActivityJavaLangObjectNull) {




                            Activity.sendVerifyCode();
                        }
                break;
            }
            // Position 2 comes from btnSendCode.
            case 2: {
                        // activity
                        com.cymevio.claw.ui.login.mobile.LoginByPhoneActivity Activity = activity;
                        // activity != null
                        boolean ActivityJavaLangObjectNull = false;



                        ActivityJavaLangObjectNull = (Activity) != (null);
                        if (ActivityJavaLangObjectNull) {




                            Activity.login();
                        }
                break;
            }
            // Position 3 comes from tvPasswordLogin.
            case 3: {
                        // activity
                        com.cymevio.claw.ui.login.mobile.LoginByPhoneActivity Activity = activity;
                        // activity != null
                        boolean ActivityJavaLangObjectNull = false;



                        ActivityJavaLangObjectNull = (Activity) != (null);
                        if (ActivityJavaLangObjectNull) {




                            Activity.loginByAuthCode();
                        }
                break;
            }
            // Position 4 comes from tvLoginByWechat.
            case 4: {
                        // activity
                        com.cymevio.claw.ui.login.mobile.LoginByPhoneActivity Activity = activity;
                        // activity != null
                        boolean ActivityJavaLangObjectNull = false;



                        ActivityJavaLangObjectNull = (Activity) != (null);
                        if (ActivityJavaLangObjectNull) {




                            Activity.loginByWechat();
                        }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
