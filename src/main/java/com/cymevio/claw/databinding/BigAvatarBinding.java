/*
 * Abstract holder for an avatar screen. It holds an ImageView for the avatar and the LinearLayout
 * above it, stored once by the constructor as public final fields, with localFieldCount passed up.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Holds activity_big_avatar: the full-size avatar and the bar above it.
 */
public abstract class BigAvatarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final LinearLayout layoutTop;

    protected BigAvatarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView ivAvatar, LinearLayout layoutTop) {
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.layoutTop = layoutTop;
    }
}
