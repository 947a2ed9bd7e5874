/*
 * Holds typed references to the top of a doll detail page: a TextureVideoView in its FrameLayout
 * beside a thumbnail and play icon, a badge, a music button and a FavorView. It also exposes two
 * bindable DollBean variables, and the subclass decides how those fill the views. The static
 * inflate creates item_top_doll_detail through DataBindingUtil, which returns the binding
 * registered for that layout.
 */
package com.cymevio.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cymevio.claw.R;
import com.cymevio.claw.models.doll.DollBean;
import com.cymevio.claw.widget.video.TextureVideoView;
import com.gallania.base.widget.FavorView;

/**
 * Holds item_top_doll_detail: a doll's thumbnail or video, its badge and the favourite button.
 */
public abstract class DollDetailTopBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnMusic;
    @NonNull
    public final FavorView favorView;
    @NonNull
    public final ImageView ivBadge;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivThumbnail;
    @NonNull
    public final FrameLayout videoLayout;
    @NonNull
    public final TextureVideoView videoView;

    /**
     * bean and doll are separate nullable variables, each set on its own, and setting one does not
     * set the other here.
     */
    @Bindable
    @Nullable
    protected DollBean bean;

    @Bindable
    @Nullable
    protected DollBean doll;

    /**
     * Views arrive in alphabetical parameter order. ivBadge, ivPlay and ivThumbnail share a type,
     * so a misordered call would still compile.
     */
    protected DollDetailTopBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView btnMusic, FavorView favorView, ImageView ivBadge, ImageView ivPlay, ImageView ivThumbnail,
            FrameLayout videoLayout, TextureVideoView videoView) {
        super(bindingComponent, root, localFieldCount);
        this.btnMusic = btnMusic;
        this.favorView = favorView;
        this.ivBadge = ivBadge;
        this.ivPlay = ivPlay;
        this.ivThumbnail = ivThumbnail;
        this.videoLayout = videoLayout;
        this.videoView = videoView;
    }

    public abstract void setBean(@Nullable DollBean bean);

    public abstract void setDoll(@Nullable DollBean doll);

    @NonNull
    public static DollDetailTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The default component is whatever was set with DataBindingUtil.setDefaultComponent, if
        // anything. attachToRoot follows the LayoutInflater rule: when true, the inflated view is
        // added to root.
        return DataBindingUtil.inflate(inflater, R.layout.item_top_doll_detail, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
