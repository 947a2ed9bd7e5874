/*
 * Concrete activity_splash binding. mapBindings fills nine slots: eight by view ID, and slot 0,
 * the root frame, from its tag. The private constructor passes the eight to the base class in
 * field order and keeps the root as a private field. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty-flag long guarded by the instance lock, and setVariable forwards
 * one variable id to setActivity.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cymevio.claw.R;

public class SplashActivityBindingImpl extends SplashActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdsToIndex;
    
    /**
     * Slot 0; the base constructor has no parameter for it, so it is kept here.
     */
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Starts with all bits set, so the binding is pending from the moment it is created.
     */
    private long mDirtyFlags = -1L;
    static {
        viewIdsToIndex = new SparseIntArray();
        // IDs map to slots 1 to 8. For example, R.id.skip_btn maps to 8, and the constructor
        // passes slot 8 on as skipButton.
        viewIdsToIndex.put(R.id.splash_img, 1);
        viewIdsToIndex.put(R.id.version_guide, 2);
        viewIdsToIndex.put(R.id.guide_content, 3);
        viewIdsToIndex.put(R.id.guide_indicator, 4);
        viewIdsToIndex.put(R.id.guide_entry_btn, 5);
        viewIdsToIndex.put(R.id.countdown_view, 6);
        viewIdsToIndex.put(R.id.circle_progress, 7);
        viewIdsToIndex.put(R.id.skip_btn, 8);
    }

    public SplashActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the tagged root plus the eight IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdsToIndex));
    }
    private SplashActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gallania.base.widget.CircleProgress) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.support.v4.view.ViewPager) bindings[3]
            , (android.widget.Button) bindings[5]
            , (com.gallania.base.widget.CircleIndicator) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Only the root was found by its tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to this one bit; hasPendingBindings treats any nonzero value as pending.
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
        // variable id of the bound activity
        if (19 == variableId) {
            setActivity((com.cymevio.claw.ui.splash.SplashActivity) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable was not applied.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.cymevio.claw.ui.splash.SplashActivity Activity) {
        // Stores the reference only; the dirty flags are unchanged and no rebind is scheduled.
        this.activity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear happen in one locked step, so an invalidateAll on another thread
            // either lands before this point or leaves the flag set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
