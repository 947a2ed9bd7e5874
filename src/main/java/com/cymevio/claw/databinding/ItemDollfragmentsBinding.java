/*
 * Holds the views of one doll-fragments row together with the row's DollFragmentsBean. The
 * constructor maps seven slots, the root plus six views found by id, into public fields that
 * callers set directly. setVariable routes id 12 to setBean, which only stores the bean, and
 * executeBindings reads nothing from it. Dirty flags use bit 0x2 for a full rebind, and
 * hasPendingBindings reports whether any bit is set.
 */
package com.cymevio.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.models.doll.DollFragmentsBean;
import com.gallania.base.widget.progress.RoundProgressBar;

/**
 * Binding of item_dollfragments, one doll of the doll fragments list with its shard, progress
 * and countdown. The row's DollFragmentsBean is bound as bean.
 */
public class ItemDollfragmentsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.layout_cover, 2);
        sViewsWithIds.put(R.id.iv_shard, 3);
        sViewsWithIds.put(R.id.iv_point, 4);
        sViewsWithIds.put(R.id.tv_countdown, 5);
        // Six ids take slots 1 to 6, and slot 0 for the root makes the 7 passed to mapBindings.
        sViewsWithIds.put(R.id.progress_bar, 6);
    }

    @NonNull
    public final FrameLayout layoutTop;
    @NonNull
    public final FrameLayout layoutCover;
    @NonNull
    public final ImageView ivShard;
    @NonNull
    public final ImageView ivPoint;
    @NonNull
    public final TextView tvCountdown;
    @NonNull
    public final RoundProgressBar progressBar;

    /**
     * Null until setBean or setVariable with id 12 stores a value, and getBean returns whatever
     * was last stored.
     */
    @Bindable
    protected DollFragmentsBean bean;

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemDollfragmentsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemDollfragmentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutTop = (android.widget.FrameLayout) bindings[1];
        this.layoutCover = (android.widget.FrameLayout) bindings[2];
        this.ivShard = (android.widget.ImageView) bindings[3];
        this.ivPoint = (android.widget.ImageView) bindings[4];
        this.tvCountdown = (android.widget.TextView) bindings[5];
        this.progressBar = (com.gallania.base.widget.progress.RoundProgressBar) bindings[6];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks the full rebind in this class. setBean sets no bit, so after the first
            // pass hasPendingBindings stays false even when a new bean arrives.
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
        // Any other id returns false. An object that is not a DollFragmentsBean under id 12 throws
        // ClassCastException from the cast.
        if (12 == variableId) {
            setBean((com.cymevio.claw.models.doll.DollFragmentsBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable com.cymevio.claw.models.doll.DollFragmentsBean Bean) {
        // Stores the bean without touching the dirty flags, notifying listeners or requesting a
        // rebind. A null bean is accepted and later returned by getBean.
        this.bean = Bean;
    }

    @Nullable
    public DollFragmentsBean getBean() {
        return bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared while holding the lock, so a bit set concurrently lands
            // either in this pass or in the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
