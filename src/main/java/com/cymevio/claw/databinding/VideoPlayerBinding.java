package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding of layout_video_player, the video dialog; VideoPlayerDialog adds the player and its
 * buttons to videoContainer.
 */
public abstract class VideoPlayerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout videoContainer;

    protected VideoPlayerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            FrameLayout videoContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoContainer = videoContainer;
    }
}
