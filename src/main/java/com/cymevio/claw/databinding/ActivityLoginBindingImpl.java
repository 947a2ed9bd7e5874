/*
 * Concrete binding for activity_login. Its static table maps nine view ids to slots of a ten-slot
 * array, which mapBindings fills by walking the root view; slot 0 holds the root FrameLayout. The
 * constructor hands the slots to the abstract parent, tags the root and schedules a first pass
 * through invalidateAll. The dirty flags are one long guarded by synchronized(this).
 * executeBindings only reads and clears them and applies nothing to the views.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.login.LoginActivity;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {
    /**
     * There are no included layouts, so mapBindings finds each view by its id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 9, because slot 0 is kept for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cloud_layout, 1);
        sViewsWithIds.put(R.id.cloud_img, 2);
        sViewsWithIds.put(R.id.layout, 3);
        sViewsWithIds.put(R.id.wave_sin_top, 4);
        sViewsWithIds.put(R.id.wave_sin_bottom, 5);
        sViewsWithIds.put(R.id.login_by_wechat, 6);
        sViewsWithIds.put(R.id.login_by_qq, 7);
        sViewsWithIds.put(R.id.login_by_phone, 8);
        sViewsWithIds.put(R.id.text_declaration, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root in slot 0 plus the nine registered ids in slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (com.cymevio.claw.widget.LoginItemView) bindings[8]
            , (com.cymevio.claw.widget.LoginItemView) bindings[7]
            , (com.cymevio.claw.widget.LoginItemView) bindings[6]
            , (android.widget.CheckBox) bindings[9]
            , (la.shanggou.live.widget.WaveViewSinCos) bindings[5]
            , (la.shanggou.live.widget.WaveViewSinCos) bindings[4]
            );
        // Clears the lookup tag left on the root view. setRootTag then attaches this binding to
        // root so it can be found from the view.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2L instead of OR-ing it in, so it replaces whatever bits were set
                // before.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending. The field starts as all ones, so a new object
            // reports true even before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 19 is accepted. Any other id returns false and leaves the binding untouched.
            if (19 == variableId) {
                setActivity((com.cymevio.claw.ui.login.LoginActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable LoginActivity Activity) {
        // Stores the reference only; it sets no dirty bit and requests no rebind.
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
            // Reads and clears the flags under the lock, so a bit raised while a pass runs is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
