/*
 * Connects a `LevelConfig` to one level indicator row. Of all the views located, only `tvName`
 * gets data, namely the level's name. `setLevel` and `invalidateAll` set dirty bits and request a
 * rebind. `executeBindings` later clears the bits and writes the text. The progress bar and icon
 * views are only located and exposed, and other code sets them through the public fields.
 */
package com.cymevio.claw.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cymevio.claw.R;
import com.cymevio.claw.models.level.LevelConfig;

public class LevelIndicatorItemBindingImpl extends LevelIndicatorItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rank_progress_bar, 2);
        sViewsWithIds.put(R.id.fl_rank_icon_bg, 3);
        sViewsWithIds.put(R.id.iv_rank_icon_bg, 4);
        sViewsWithIds.put(R.id.iv_rank_icon, 5);
        sViewsWithIds.put(R.id.tv_rank_exp, 6);
    }
    // views
    @NonNull
    private final com.cymevio.claw.ui.level.upgrade.LevelCenterItemLayout rootLayout;

    public LevelIndicatorItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 7-slot array of views from the tree under `root`, using the id table above for
        // the views without expressions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order passed to the superclass: 3 `flRankIconBg`, 5 `ivRankIcon`, 4 `ivRankIconBg`, 2
     * `rankProgressBar`, 6 `tvRankExp`, 1 `tvName`.
     */
    private LevelIndicatorItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.support.v7.widget.AppCompatImageView) bindings[5]
            , (android.support.v7.widget.AppCompatImageView) bindings[4]
            , (com.gallania.base.widget.progress.RoundProgressBar) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            );
        // The root is kept here and not passed to the superclass. It must be a
        // `LevelCenterItemLayout`, or the cast throws.
        this.rootLayout = (com.cymevio.claw.ui.level.upgrade.LevelCenterItemLayout) bindings[0];
        // Removes the lookup tags from the two views that `mapBindings` found by tag.
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        // Registers this binding on the root view for later `bind` lookups.
        setRootTag(root);
        // Sets up the first full binding pass so that `tvName` gets filled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // `0x2` is the full-invalidation bit. Together with the level bit `0x1`, it forms
                // the `0x3` mask tested in `executeBindings`.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id `12` is stored, as the level. Any other id returns `false` and changes nothing.
        if (12 == variableId) {
            setLevel((LevelConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLevel(@Nullable LevelConfig Level) {
        // The field is assigned before the dirty bit, so the next pass sees the new level.
        this.mLevel = Level;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id `12` before the rebind takes place.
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
        // Takes the pending bits and zeroes them under the lock, so changes made during the pass
        // trigger another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cymevio.claw.models.level.LevelConfig level = mLevel;
        java.lang.String levelName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A `null` level leaves `levelName` as `null`, and `tvName` is then set with
                // `null` text.
                if (level != null) {
                    // read level.name
                    levelName = level.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // `tvName` is the only view this binding writes. It is updated on every pass that has
            // bit `0x1` or `0x2` set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, levelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): level
        flag 1 (0x2L): null
    flag mapping end*/
}
