/*
 * Binds the top section of a doll detail page. The constructor finds the video frame and view,
 * thumbnail, play, music, badge, favour and price views by id, passing all but priceView to
 * DollDetailTopBinding. setVariable sends id 5 to setDetail, 2 to setBean and 12 to setDoll. Each
 * setter only stores its object, setting no dirty bit and requesting no rebind. invalidateAll sets
 * bit 0x8 and executeBindings clears the flags without writing to any view, so none of the three
 * objects reaches a view through this class.
 */
package com.cymevio.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.prinonix.lib.sdk.bean.WwWawaDetail;

/**
 * Binding of item_top_doll_detail, the header of the doll detail: video, badge, favourite and
 * price.
 */
public class ItemTopDollDetailBinding extends DollDetailTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eight ids plus the root at slot 0 give the 9 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_layout, 1);
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.iv_thumbnail, 3);
        sViewsWithIds.put(R.id.iv_play, 4);
        sViewsWithIds.put(R.id.btn_music, 5);
        sViewsWithIds.put(R.id.iv_badge, 6);
        sViewsWithIds.put(R.id.favor_view, 7);
        sViewsWithIds.put(R.id.price_view, 8);
    }

    /**
     * Declared here, not in DollDetailTopBinding, so it is reachable only through this class.
     */
    @NonNull
    public final TextView priceView;

    /**
     * Held here with its own getter, while bean and doll are stored through the parent's
     * overridden setters below.
     */
    @Bindable
    protected WwWawaDetail detail;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTopDollDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemTopDollDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, each cast from its table slot: slot 5
        // (btn_music) goes first and slot 2 (video_view) last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.gallania.base.widget.FavorView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (com.cymevio.claw.widget.video.TextureVideoView) bindings[2]
            );
        // Set after super returns, so it is null while the parent constructor runs.
        this.priceView = (android.widget.TextView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the only bit set in this class, and no setter adds one, so storing detail,
            // bean or doll does not by itself make hasPendingBindings true.
            mDirtyFlags = 0x8L;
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
        // Ids other than 5, 2 and 12 return false.
        if (5 == variableId) {
            setDetail((com.prinonix.lib.sdk.bean.WwWawaDetail) variable);
        }
        else if (2 == variableId) {
            // Ids 2 and 12 both cast to DollBean without a check, so a value of another type
            // throws ClassCastException.
            setBean((com.cymevio.claw.models.doll.DollBean) variable);
        }
        else if (12 == variableId) {
            setDoll((com.cymevio.claw.models.doll.DollBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetail(@Nullable com.prinonix.lib.sdk.bean.WwWawaDetail Detail) {
        // Stores the value only; no dirty bit, notification or rebind follows.
        this.detail = Detail;
    }

    @Nullable
    public WwWawaDetail getDetail() {
        return detail;
    }

    @Override
    public void setBean(@Nullable com.cymevio.claw.models.doll.DollBean Bean) {
        // Writes the parent's bean field directly, with no rebind.
        this.bean = Bean;
    }

    @Override
    public void setDoll(@Nullable com.cymevio.claw.models.doll.DollBean Doll) {
        // Writes the parent's doll field directly, with no rebind.
        this.doll = Doll;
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
            // Nothing is read from detail, bean or doll, so clearing the flags is the only effect.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
