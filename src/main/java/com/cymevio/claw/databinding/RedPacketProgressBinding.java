/*
 * Gives the red packet progress widget typed access to its ProgressBar and the image placed on it
 * as final fields. Instances come from inflate, which uses the default binding component; the
 * constructor stores both views once.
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
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.cymevio.claw.R;

/**
 * Binding of view_red_packet_progress, the merge layout of RedPacketProgressView: the progress
 * bar and the red packet on it.
 */
public abstract class RedPacketProgressBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView redPacketView;

    protected RedPacketProgressBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ProgressBar progressBar,
            ImageView redPacketView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.redPacketView = redPacketView;
    }

    /**
     * When the layout root is a merge tag, LayoutInflater needs a non-null root and attachToRoot
     * true, and the inflated views then become children of root.
     */
    @NonNull
    public static RedPacketProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.<RedPacketProgressBinding>inflate(inflater, R.layout.view_red_packet_progress, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
