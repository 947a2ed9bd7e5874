/*
 * Resolves the catch-success layout's views and keeps the included share-bottom binding in step
 * with this one. The static tables tell mapBindings where each view goes. An include inside slot 1
 * yields the child binding in slot 2, views found by id take slots 3 to 16, and the tagged root
 * and content layout hold slots 0 and 1. Invalidation, pending-binding checks, the lifecycle owner
 * and each executeBindings pass are all passed on to the child.
 */
package com.cymevio.claw.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cymevio.claw.R;

public class GameSuccessBindingImpl extends GameSuccessBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 17 matches the slot count given to mapBindings; setIncludes says the view in slot 1
        // holds one include of dialog_share_bottom, whose binding goes into slot 2.
        sIncludes = new IncludedLayouts(17);
        sIncludes.setIncludes(1
                , new String[] {"dialog_share_bottom"}
                , new int[] {2}
                , new int[] {R.layout.dialog_share_bottom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView_top_1, 3);
        sViewsWithIds.put(R.id.takeshot_view, 4);
        sViewsWithIds.put(R.id.circle_head, 5);
        sViewsWithIds.put(R.id.user_name_tv, 6);
        sViewsWithIds.put(R.id.iv_top_ani, 7);
        sViewsWithIds.put(R.id.fl_flash_ani, 8);
        sViewsWithIds.put(R.id.img_wawa_icon, 9);
        sViewsWithIds.put(R.id.wawa_name, 10);
        sViewsWithIds.put(R.id.wawa_desc, 11);
        sViewsWithIds.put(R.id.tips_tv, 12);
        sViewsWithIds.put(R.id.takeshot_bootom_view, 13);
        sViewsWithIds.put(R.id.share_qrcode_icon, 14);
        sViewsWithIds.put(R.id.catch_num_tv, 15);
        sViewsWithIds.put(R.id.imageView_top_2, 16);
    }

    public GameSuccessBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 17 slots in one walk; every cast below depends on the slot numbers in
        // the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private GameSuccessBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[15]
            , (la.shanggou.live.widget.FinalCircleImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (com.cymevio.claw.databinding.ShareBottomBinding) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (com.cymevio.claw.widget.MyFontTextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // The root and content layouts are the tagged views; their tags only marked them for
        // mapBindings and are reset here.
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh, replacing the all-ones initial value; executeBindings
                // only clears it, so it matters mainly to hasPendingBindings.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full refresh also reaches the views of the
        // included layout.
        shareBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because the child's bindings are run
        // from this class's executeBindings.
        if (shareBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that observers in the included layout follow the same lifecycle owner as
        // this binding.
        shareBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShareBottom((com.cymevio.claw.databinding.ShareBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShareBottom(ShareBottomBinding ShareBottom, int fieldId) {
        // Only a whole-object change of the child (field id 0) sets bit 0x1, which keeps
        // hasPendingBindings true until the next pass.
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
        synchronized(this) {
            // The flags are read and cleared in one locked step, so bits set by a concurrent call
            // wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This pass updates no view of this layout directly; it runs the child's pending bindings
        // so the share-bottom views catch up in the same pass.
        executeBindingsOn(shareBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
