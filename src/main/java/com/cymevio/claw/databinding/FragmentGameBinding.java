package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.live.danmaku.ClawSimpleDanmakuView;
import com.cymevio.claw.ui.live.game.LiveBottomView;
import com.cymevio.claw.ui.live.game.PlayerCardView;
import com.cymevio.claw.ui.live.game.WaitingView;
import com.cymevio.claw.widget.DPadView;
import com.prinonix.lib.sdk.widget.LiveSurfaceView;

/**
 * Binding of fragment_game: the live picture with its cover, the room card, danmaku, controls and
 * waiting view.
 */
public class FragmentGameBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.control_view, 1);
        sViewsWithIds.put(R.id.cover_view, 2);
        sViewsWithIds.put(R.id.danmaku_view, 3);
        sViewsWithIds.put(R.id.live_view, 4);
        sViewsWithIds.put(R.id.operation_view, 5);
        sViewsWithIds.put(R.id.replenish_view, 6);
        sViewsWithIds.put(R.id.room_info_view, 7);
        sViewsWithIds.put(R.id.waiting_view, 8);
    }

    @NonNull
    public final DPadView controlView;
    @NonNull
    public final ImageView coverView;
    @NonNull
    public final ClawSimpleDanmakuView danmakuView;
    @NonNull
    public final LiveSurfaceView liveView;
    @NonNull
    public final LiveBottomView operationView;
    @NonNull
    public final ImageView replenishView;
    @NonNull
    public final PlayerCardView roomInfoView;
    @NonNull
    public final WaitingView waitingView;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * One bit per variable, then 0x1 for a full rebind.
     */
    private long mDirtyFlags = -1;

    public FragmentGameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.controlView = (DPadView) bindings[1];
        this.coverView = (ImageView) bindings[2];
        this.danmakuView = (ClawSimpleDanmakuView) bindings[3];
        this.liveView = (LiveSurfaceView) bindings[4];
        this.operationView = (LiveBottomView) bindings[5];
        this.replenishView = (ImageView) bindings[6];
        this.roomInfoView = (PlayerCardView) bindings[7];
        this.waitingView = (WaitingView) bindings[8];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return false;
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
    }
}
