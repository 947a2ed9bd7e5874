/*
 * Gives the share bar typed access to its save button and four share target images as final
 * fields. A concrete subclass finds the five ImageViews and passes them once through the
 * constructor, with the root going to ViewDataBinding.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

/**
 * Base of the dialog_share_bottom binding, the share bar of the game result: the four share
 * targets and the save button.
 */
public abstract class ShareBottomBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgSave;
    @NonNull
    public final ImageView imgShareQq;
    @NonNull
    public final ImageView imgShareWeibo;
    @NonNull
    public final ImageView imgShareWeixin;
    @NonNull
    public final ImageView imgShareWeixinQuan;

    /**
     * All five parameters are ImageViews, so the compiler cannot catch a swapped argument; callers
     * must follow this order.
     */
    protected ShareBottomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView imgSave,
            ImageView imgShareQq,
            ImageView imgShareWeibo,
            ImageView imgShareWeixin,
            ImageView imgShareWeixinQuan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSave = imgSave;
        this.imgShareQq = imgShareQq;
        this.imgShareWeibo = imgShareWeibo;
        this.imgShareWeixin = imgShareWeixin;
        this.imgShareWeixinQuan = imgShareWeixinQuan;
    }
}
