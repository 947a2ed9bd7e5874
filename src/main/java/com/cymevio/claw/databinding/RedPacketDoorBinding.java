/*
 * Gives the red packet door typed access to its animated GIF view and the left and right door
 * views, each filled once through the constructor. Callers get an instance from inflate, which
 * inflates view_red_packet_up_down with the default binding component and returns the binding for
 * its root.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cymevio.claw.R;
import pl.droidsonroids.gif.GifTextureView;

/**
 * Binding of view_red_packet_up_down, the red packet door: the animation behind two doors.
 */
public abstract class RedPacketDoorBinding extends ViewDataBinding {
    @NonNull
    public final GifTextureView gifView;
    @NonNull
    public final View leftDoor;
    @NonNull
    public final View rightDoor;

    /**
     * Both doors are plain Views of the same type, so a subclass must pass left before right or
     * the two swap silently.
     */
    protected RedPacketDoorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            GifTextureView gifView,
            View leftDoor,
            View rightDoor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gifView = gifView;
        this.leftDoor = leftDoor;
        this.rightDoor = rightDoor;
    }

    @NonNull
    public static RedPacketDoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.<RedPacketDoorBinding>inflate(inflater, R.layout.view_red_packet_up_down, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
