/*
 * Concrete binding for the live room layout. mapBindings fills a 13-slot array, with slot 0
 * holding the CoordinatorLayout root and slots 1 to 12 the views listed below, and the constructor
 * hands all thirteen to HideRoomBinding. No variables or observed fields exist, so the only state
 * is one dirty bit. invalidateAll sets that bit, and executeBindings clears it without updating
 * any view.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.quararen.player.LiveSurfaceView;
import com.gallania.base.widget.FixedAspectRatioFrameLayout;
import com.cymevio.claw.R;
import com.cymevio.claw.ui.live.giftrain.HideLiveBottomView;
import com.cymevio.claw.ui.live.giftrain.HidePlayerCardView;
import com.cymevio.claw.ui.live.giftrain.HideRoomOperateView;
import com.cymevio.claw.ui.live.giftrain.HideTopViewerView;

import com.cymevio.claw.widget.SwitchCameraButton;

public class LiveRoomBinding extends HideRoomBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Each id maps to the slot its view lands in. The size 13 passed to mapBindings is the highest
     * slot, 12, plus one.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.video_layer, 1);
        viewIds.put(R.id.live_surface_view, 2);
        viewIds.put(R.id.live_loading_view, 3);
        viewIds.put(R.id.img_replenishment, 4);
        viewIds.put(R.id.player_cardview, 5);
        viewIds.put(R.id.viewer_view, 6);
        viewIds.put(R.id.btn_close, 7);
        viewIds.put(R.id.switch_cameras, 8);
        viewIds.put(R.id.bottom_bg_view, 9);
        viewIds.put(R.id.lv_bottom_view, 10);
        viewIds.put(R.id.two_bar_iv, 11);
        viewIds.put(R.id.game_operate_view, 12);
    }

    /**
     * The initial -1 has every bit set, so the binding reports pending work even before
     * invalidateAll narrows the flags to 0x1.
     */
    private long dirtyFlags = -1;
    public LiveRoomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIds));
    }

    private LiveRoomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[9]
                , (ImageButton) bindings[7]
                , (HideRoomOperateView) bindings[12]
                , (CoordinatorLayout) bindings[0]
                , (ImageView) bindings[4]
                , (AppCompatImageView) bindings[3]
                , (LiveSurfaceView) bindings[2]
                , (HideLiveBottomView) bindings[10]
                , (HidePlayerCardView) bindings[5]
                , (SwitchCameraButton) bindings[8]
                , (ImageView) bindings[11]
                , (FixedAspectRatioFrameLayout) bindings[1]
                , (HideTopViewerView) bindings[6]
        );
        // rootLayout is the inherited field, set from bindings[0] by the superclass constructor,
        // which completes before this line. Its tag is cleared, and setRootTag then stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value, as no variable fields exist.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
