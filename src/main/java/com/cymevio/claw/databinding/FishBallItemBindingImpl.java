/*
 * Concrete binding for the fish ball item layout that copies a FishBallModel's name and exchange
 * text into two TextViews. Setting the model sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the instance lock, reads the model and
 * writes both texts. The constructor maps the views, clears their tags and calls invalidateAll, so
 * the first pass runs even before any model is set.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cymevio.claw.R;

public class FishBallItemBindingImpl extends FishBallItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views found by id go to slots 3 to 7 of the bindings array. Slots 0 to 2 hold the root
        // and the two text views, which are found through their binding tags instead.
        sViewsWithIds.put(R.id.cover, 3);
        sViewsWithIds.put(R.id.cover_img, 4);
        sViewsWithIds.put(R.id.cover_hot, 5);
        sViewsWithIds.put(R.id.info, 6);
        sViewsWithIds.put(R.id.coin_img, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FishBallItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the three tagged views plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FishBallItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (com.gallania.base.widget.FixedAspectRatioCardView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.exchangeFishballTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It falls inside the 0x3 mask in executeBindings, so
                // both texts are rewritten.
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
        // Only variable id 14, the fishBall variable, is accepted; any other id returns false so
        // the caller knows nothing was applied. A value that is not a FishBallModel fails the cast
        // with ClassCastException.
        if (14 == variableId) {
            setFishBall((com.cymevio.claw.models.FishBallModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFishBall(@Nullable com.cymevio.claw.models.FishBallModel FishBall) {
        this.fishBall = FishBall;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // marks new work and that work is kept.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fishBallExchangeFishball = null;
        com.cymevio.claw.models.FishBallModel fishBall = this.fishBall;
        java.lang.String fishBallName = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null model both strings stay null, so both TextViews are cleared instead
                // of keeping old text. Example: setFishBall(null) sets 0x1, 0x1 & 0x3 is nonzero,
                // and setText receives null twice.
                if (fishBall != null) {
                    // read fishBall.exchangeFishball
                    fishBallExchangeFishball = fishBall.getExchangeFishball();
                    // read fishBall.name
                    fishBallName = fishBall.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.exchangeFishballTv, fishBallExchangeFishball);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, fishBallName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fishBall
        flag 1 (0x2L): null
    flag mapping end*/
}
