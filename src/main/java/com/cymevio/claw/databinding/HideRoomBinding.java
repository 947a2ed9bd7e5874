/*
 * Base binding for the activity_hide_room screen, holding thirteen view references. These include
 * the CoordinatorLayout root, a FixedAspectRatioFrameLayout video layer, a LiveSurfaceView and its
 * loading image, the player card, the viewer strip, the close and camera-switch buttons, the
 * bottom views and the operate panel. Unlike the other bindings here, the root is a public field,
 * so subclasses keep no private copy of it. Instances come from the static inflate and fromView
 * overloads, which pass the layout resource to the data binding library. LiveRoomBinding is the
 * subclass that builds them.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class HideRoomBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bottomBgView;
    @NonNull
    public final ImageButton btnClose;
    @NonNull
    public final HideRoomOperateView gameOperateView;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final ImageView imgReplenishment;
    @NonNull
    public final AppCompatImageView liveLoadingView;
    @NonNull
    public final LiveSurfaceView liveSurfaceView;
    @NonNull
    public final HideLiveBottomView lvBottomView;
    @NonNull
    public final HidePlayerCardView playerCardView;
    @NonNull
    public final SwitchCameraButton switchCameras;
    @NonNull
    public final ImageView twoBarIv;
    @NonNull
    public final FixedAspectRatioFrameLayout videoLayer;
    @NonNull
    public final HideTopViewerView viewerView;

    /**
     * Arguments are matched by position only, so a subclass must pass its thirteen views in
     * exactly this sequence. Two ImageView parameters, imgReplenishment and twoBarIv, could be
     * swapped without any cast failing.
     */
    protected HideRoomBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout bottomBgView, ImageButton btnClose, HideRoomOperateView gameOperateView
        , CoordinatorLayout rootLayout, ImageView imgReplenishment, AppCompatImageView liveLoadingView
        , LiveSurfaceView liveSurfaceView, HideLiveBottomView lvBottomView, HidePlayerCardView playerCardView
        , SwitchCameraButton switchCameras, ImageView twoBarIv, FixedAspectRatioFrameLayout videoLayer
        , HideTopViewerView viewerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bottomBgView = bottomBgView;
        this.btnClose = btnClose;
        this.gameOperateView = gameOperateView;
        this.rootLayout = rootLayout;
        this.imgReplenishment = imgReplenishment;
        this.liveLoadingView = liveLoadingView;
        this.liveSurfaceView = liveSurfaceView;
        this.lvBottomView = lvBottomView;
        this.playerCardView = playerCardView;
        this.switchCameras = switchCameras;
        this.twoBarIv = twoBarIv;
        this.videoLayer = videoLayer;
        this.viewerView = viewerView;
    }
    @NonNull
    public static HideRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HideRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When root is non-null, its layout params shape the inflated root even if attachToRoot is
        // false.
        return DataBindingUtil.<HideRoomBinding>inflate(inflater, R.layout.activity_hide_room, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static HideRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and the default DataBindingComponent; the new tree is left
        // unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HideRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HideRoomBinding>inflate(inflater, R.layout.activity_hide_room, null, false, bindingComponent);
    }
    @NonNull
    public static HideRoomBinding fromView(@NonNull View view) {
        return fromView(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HideRoomBinding fromView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Reuses an existing view of this layout. The cast throws ClassCastException if the
        // library maps the view to another binding type.
        return (HideRoomBinding) bind(bindingComponent, view, R.layout.activity_hide_room);
    }
}
