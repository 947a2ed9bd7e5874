/*
 * Binds the sy_base_layout_binding layout, whose root is a LinearLayout, and holds two String
 * variables, item and self, which can be set directly or through setVariable by id. Dirty flags
 * track whether a rebind is pending: invalidateAll sets them and requests a rebind, and
 * executeBindings clears them. Neither variable is written into any view, so setting item or self
 * leaves the layout unchanged. Instances come from the static inflate and bind helpers, which
 * check the root view's tag before constructing.
 */
package com.cymevio.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cymevio.base.R;

public class SyBaseLayoutBindingBinding extends ViewDataBinding {

    /**
     * There are no included layouts and no views with ids, so mapBindings finds only the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private String mItem;
    @Nullable
    private String mSelf;

    // Dirty Notifier
    private long mDirtyFlags = -1;

    public SyBaseLayoutBindingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 1 is the number of bound views, so bindings has a single slot, index 0, which holds
        // the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared here, so a second bind(view) on the same view fails the
        // tag check and throws with "view tag isn't correct on view:null".
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x4 marks a rebind as pending; hasPendingBindings reports true until
            // executeBindings resets the flags to 0.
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
        boolean variableSet = true;
        // Any other id leaves the state alone and returns false. A value that is not a String
        // throws ClassCastException at the cast.
        if (6 == variableId) {
            setItem((String) variable);
        } else if (10 == variableId) {
            setSelf((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value only; it neither marks the flags dirty nor requests a rebind.
     */
    public void setItem(@Nullable String Item) {
        this.mItem = Item;
    }

    @Nullable
    public String getItem() {
        return mItem;
    }

    public void setSelf(@Nullable String Self) {
        this.mSelf = Self;
    }

    @Nullable
    public String getSelf() {
        return mSelf;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are copied and reset under the lock; no view is updated from them
            // afterwards.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static SyBaseLayoutBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SyBaseLayoutBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.sy_base_layout_binding, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SyBaseLayoutBindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SyBaseLayoutBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.sy_base_layout_binding, null, false), bindingComponent);
    }
    @NonNull
    public static SyBaseLayoutBindingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SyBaseLayoutBindingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must still carry the layout tag "layout/sy_base_layout_binding_0"; any
        // other tag, including null, throws a RuntimeException.
        if (!"layout/sy_base_layout_binding_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SyBaseLayoutBindingBinding(bindingComponent, view);
    }
}
