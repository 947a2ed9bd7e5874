/*
 * Wraps activity_doll_fragments_detail. The constructor maps the root, nine views with ids and a
 * name TextView into an eleven-slot array, and exposes the views with ids as public fields. The
 * only bound expression is the name text, which comes from a DollFragmentsBean given through
 * setBean or setVariable. Setting the bean marks bit 0x1 dirty and requests a rebind.
 * executeBindings then copies the bean's name into nameText, and a full invalidate (0x2) does the
 * same.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.models.doll.DollFragmentsBean;
import com.gallania.base.widget.progress.RoundProgressBar;

/**
 * Binding of activity_doll_fragments_detail. The bean fills the name; the activity sets the rest.
 */
public class ActivityDollFragmentsDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 follow these values. Slot 0 is the root and slot 10 is nameText, which has
        // no id in this map.
        sViewsWithIds.put(R.id.btn_share_moments, 1);
        sViewsWithIds.put(R.id.btn_share_wechat, 2);
        sViewsWithIds.put(R.id.iv_shard, 3);
        sViewsWithIds.put(R.id.layout_share, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.tv_countdown, 7);
        sViewsWithIds.put(R.id.tv_share_tips, 8);
        sViewsWithIds.put(R.id.tv_tips, 9);
    }

    @NonNull
    public final Button btnShareMoments;
    @NonNull
    public final Button btnShareWechat;
    @NonNull
    public final ImageView ivShard;
    @NonNull
    public final LinearLayout layoutShare;
    @NonNull
    public final RoundProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvCountdown;
    @NonNull
    public final TextView tvShareTips;
    @NonNull
    public final TextView tvTips;
    @Nullable
    private DollFragmentsBean bean;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView nameText;
    /**
     * One bit per variable, then 0x2 for a full rebind.
     */
    private long mDirtyFlags = -1;

    public ActivityDollFragmentsDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, the nine ids, and nameText at index 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityDollFragmentsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnShareMoments = (Button) bindings[1];
        this.btnShareWechat = (Button) bindings[2];
        this.ivShard = (ImageView) bindings[3];
        this.layoutShare = (LinearLayout) bindings[4];
        this.progressBar = (RoundProgressBar) bindings[5];
        this.recyclerView = (RecyclerView) bindings[6];
        this.tvCountdown = (TextView) bindings[7];
        this.tvShareTips = (TextView) bindings[8];
        this.tvTips = (TextView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText = (TextView) bindings[10];
        // Clears the marker tags mapBindings used on the root and the name view before the root is
        // tagged with this binding.
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, one above the bean bit 0x1. executeBindings tests both
            // with the mask 0x3.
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
        // Only variable id 12 is accepted. Any other id returns false and leaves the binding
        // unchanged, so the caller can tell that this layout does not use it.
        if (12 == variableId) {
            setBean((DollFragmentsBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable DollFragmentsBean bean) {
        // The field is written before the flag is raised, so the pass started by requestRebind
        // reads the new bean. Null is allowed and reaches the name text as null on the next pass.
        this.bean = bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id 12 that setVariable matches.
        notifyPropertyChanged(12);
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
        // Reads the field once, so the null check and getName use the same bean even if setBean
        // runs meanwhile.
        DollFragmentsBean bean = this.bean;
        // Example: after setBean alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the text is
        // set. A pass that finds 0 gives 0 & 0x3 = 0 and leaves the text as it is. A null bean
        // passes null to setText.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(nameText, bean != null ? bean.getName() : null);
        }
    }
}
