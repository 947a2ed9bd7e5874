/*
 * Abstract holder for a backpack item dialog. It holds close and open buttons, the item's icon,
 * name and description, their two containers, and a nested DialogOpenBagBinding exposed as
 * resultLayout. A subclass inflates the layout and passes every view to the constructor, which
 * only stores them.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds dialog_pack_detial: a backpack item with its open button, and the included result shown after
 * opening.
 */
public abstract class BackPackDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeBtn;
    @NonNull
    public final TextView descriptionTv;
    @NonNull
    public final FrameLayout detailBg;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final ImageView iconImg;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final Button openBtn;
    /**
     * This is a nested binding, not a view; use resultLayout.getRoot() to reach its view, or use
     * its own fields.
     */
    @NonNull
    public final DialogOpenBagBinding resultLayout;

    protected BackPackDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageButton closeBtn, TextView descriptionTv, FrameLayout detailBg, LinearLayout detailLayout,
            ImageView iconImg, TextView nameTv, Button openBtn, DialogOpenBagBinding resultLayout) {
        super(bindingComponent, root, localFieldCount);
        this.closeBtn = closeBtn;
        this.descriptionTv = descriptionTv;
        this.detailBg = detailBg;
        this.detailLayout = detailLayout;
        this.iconImg = iconImg;
        this.nameTv = nameTv;
        this.openBtn = openBtn;
        this.resultLayout = resultLayout;
    }
}
